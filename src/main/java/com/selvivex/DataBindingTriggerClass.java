/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.selvivex;

public class DataBindingTriggerClass {
}
