/*
 * Marks a class for JsonLoader.getObject(Class), which reads name() to find the file; runtime
 * retention lets reflection see it.
 */
package com.drabedex.utils.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class read from JSON: name is its file's name (name + ".json"), and its JsonField fields are
 * the object's members.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonObject {
    String name();
}
