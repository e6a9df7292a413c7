/*
 * Stand-in for the host framework: the mark of a business component's interface. The host makes
 * the component X_Impl of an interface X (X.Factory.newInstance() or
 * getBusinessComponent(X.class)).
 */
package com.norritec.base.api;

public interface BusinessComponent {
}
