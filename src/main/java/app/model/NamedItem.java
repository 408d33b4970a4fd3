/*
 * Named record that counts as equal to another only by its name, ignoring case; key, thumbnail and
 * images play no part in equality or hashing.
 */
package app.model;

import java.util.List;

public class NamedItem {
    public String key;
    public String name;
    public UriEntry thumbnail;
    public List<UriEntry> images;

    @Override
    public boolean equals(Object obj) {
        try {
            NamedItem entry = (NamedItem) obj;
            if (entry == null || name == null) {
                return this == obj;
            }
            return name.equalsIgnoreCase(entry.name);
        }catch (ClassCastException e){
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        if (name == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < name.length(); i++) {
            // Folding each char through upper then lower case keeps the hash consistent with
            // equalsIgnoreCase, so "Ab" and "aB" both hash to 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }
}
