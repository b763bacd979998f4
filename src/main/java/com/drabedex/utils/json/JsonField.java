package com.drabedex.utils.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  Anotacja pol obiektu, ktore maja byc serializowane.
 *
 *  @see JsonObject
 *  @see JsonSerializer
 */
@Target (ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {
    /**
     * Nazwa pola do serializowania.
     */
    public String name();
    /**
     * Klasa przechowywanego obiektu w liscie. Dotyczy tylko pol typu List lub Arraylist.
     */
    public Class listClass() default Object.class;
}
