package com.ralmetro.ble.libcomx.task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field whose value, once the task has finished, a TaskQueue passes by the field's type to the
 * later tasks' TaskParameter fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TaskOutput {
}
