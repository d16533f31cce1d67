/*
 * Class-level runtime annotation whose required name BaseDAO.getTableName reads to supply the
 * table name placed into generated SQL.
 */
package com.cyrolix.testing.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName Table
 * @Description 数据表注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
