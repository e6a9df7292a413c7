/*
 * Stand-in for the host framework: makes the POJO key of a number column value.
 */
package com.norritec.base.support.hibernatetypes;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

@SuppressWarnings("rawtypes")
public abstract class HibernatePOJOIntegerIdType {

	protected abstract HibernatePOJOIntegerId getId(BigInteger value);

	public abstract Class returnedClass();

	public HibernatePOJOIntegerId fromColumn(BigInteger value) {
		return value == null ? null : getId(value);
	}
}
