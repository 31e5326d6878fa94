/*
 * Stand-in for the MVP framework's activity scope (the framework is served by no registry): a
 * Dagger scope whose bindings live as long as one activity's component.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
