package com.ralmetro.ble.libcomx.task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field a TaskQueue fills, by the field's type, before the task runs. A field that stays null
 * fails the task unless it is nullable.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TaskParameter {
    boolean nullable() default false;
}
