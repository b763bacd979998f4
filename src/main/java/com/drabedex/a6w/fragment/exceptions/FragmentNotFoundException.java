package com.drabedex.a6w.fragment.exceptions;

/**
 * Thrown by FragmentFactory.findFragment when the container holds no fragment of the type the
 * screen id names; the caller then creates a new one.
 */
public class FragmentNotFoundException extends Exception {
}
