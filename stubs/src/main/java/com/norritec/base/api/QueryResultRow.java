/*
 * Stand-in for the host framework: one row of a query, its values by name (names compare without
 * case). For an object query with several results the names are those given to addResult and a
 * value is what its path selects: an entity, an id, a lookup, a Date, DateTime, Money, Bool, String
 * or com.ibm.icu.math.BigDecimal. The typed getters convert.
 */
package com.norritec.base.api;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

public interface QueryResultRow {

	/**
	 * The value. Its bound keeps String.valueOf(row.get(..)) on valueOf(Object), as the host's callers
	 * were compiled (an unbounded T binds it to valueOf(char[])); every value is Serializable.
	 */
	public <T extends Serializable & Comparable<?>> T get(String name);

	/** The value, for an explicit type argument outside get(String)'s bound (an entity, an id). */
	public <T> T get(CharSequence name);

	public String getString(String name);

	public com.ibm.icu.math.BigDecimal getBigDecimal(String name);

	public BigInteger getInteger(String name);

	public Money getMoney(String name);

	public Date getDate(String name);

	public DateTime getDateTime(String name);

	public Bool getBoolean(String name);

	public <L> L getLookup(String name, Class<L> lookupClass);

	/** The id of the entity whose key is the value. */
	@SuppressWarnings("rawtypes")
	public <I> I getId(String name, Class entityInterface);

	/** The entity whose key is the value (null when there is no row). */
	public <E> E getEntity(String name, Class<E> entityInterface);

	/** The names of the values, in order (for the stand-in's own use: the runner, the batch units). */
	public List<String> names();
}
