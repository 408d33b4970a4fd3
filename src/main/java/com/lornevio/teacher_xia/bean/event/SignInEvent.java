/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.lornevio.teacher_xia.bean.event;

public class SignInEvent {
}
