/*
 * An item that the selection list can show, exposing a display name, a numeric id used to match
 * the selected entry, a level and an extra argument.
 */
package chihane.jdaddressselector;

public interface ISelectAble {
    String getName();

    int getId();

    String getLevel();

    Object getArg();
}
