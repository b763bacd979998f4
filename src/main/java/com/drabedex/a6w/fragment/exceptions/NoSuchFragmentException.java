package com.drabedex.a6w.fragment.exceptions;

/**
 * Thrown by FragmentFactory.createFragment for a screen id it has no fragment for.
 */
public class NoSuchFragmentException extends Exception {
}
