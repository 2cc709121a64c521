/*
 * Stand-in for Realm's @PrimaryKey: marks the model field whose value identifies an object. The
 * in-memory store reads it at run time, so createObject(Class, key) and copyToRealm refuse a key
 * that is taken and copyToRealmOrUpdate overwrites the object that holds it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The field that identifies objects of its model class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
