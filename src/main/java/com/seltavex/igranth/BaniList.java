/*
 * Declares an empty public class with no fields or methods.
 */
package com.seltavex.igranth;

public class BaniList {

}
