/*
 * Stand-in for the host framework: the unit of work of one thread.
 */
package com.norritec.base.support.context;

public interface Session {

	/** A new instance of the business component (its class X_Impl). */
	public <T> T getBusinessComponent(Class<T> componentInterface);

	/** A new, empty DTO of the entity (its class X_DTO). */
	@SuppressWarnings("rawtypes")
	public Object createDTO(Class entityInterface);

	public void startChanges();

	public void saveChanges();

	public void rollback();
}
