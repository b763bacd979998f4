package com.drabedex.utils.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacja metody, ktora zostanie wywolana zaraz po deserializacji obiektu.
 */
@Target (ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAfterDeserialize {}
