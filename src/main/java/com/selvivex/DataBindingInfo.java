/*
 * Declares an empty public class with no fields or methods.
 */
package com.selvivex;

public class DataBindingInfo {
}
