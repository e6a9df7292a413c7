/*
 * Stand-in for the host framework: the binding half of an object query (Query, ListFilter). Each
 * bind gives the value of a ":name" parameter of the query text.
 */
package com.norritec.base.api;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;

public interface BindableQuery<T> {

	public void bindId(String name, Id id);

	/** An entity: its key. */
	public void bindEntity(String name, Object entity);

	/** A lookup value (its code). */
	public void bindLookup(String name, Object lookupValue);

	/** A string for a property; the property only tells the column (its metadata object). */
	public void bindStringProperty(String name, Object property, String value);

	/** As bindStringProperty, for a "like" comparison. */
	public void bindLikableStringProperty(String name, Object property, String value);

	public void bindBoolean(String name, Bool value);

	public void bindDate(String name, Date value);

	public void bindDateTime(String name, DateTime value);

	public void bindBigInteger(String name, BigInteger value);

	public void bindBigDecimal(String name, com.ibm.icu.math.BigDecimal value);

	public void bindBigDecimal(String name, java.math.BigDecimal value);

	public void bindMoney(String name, Money value);
}
