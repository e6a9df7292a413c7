/*
 * Stand-in for the host framework: the values of one result row by name (names compare without
 * blanks and case), with the getters that convert them to the host's datatypes. A row of SQL also
 * keeps each column's text as JDBC gives it. (ResultRow is the row the queries make.)
 */
package com.norritec.base.support.persistence.query;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.SQLResultRow;

public abstract class AbstractResultRow implements SQLResultRow {

	private static final Pattern NVL = Pattern.compile("(?<![\\w$.])NVL\\(");

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, String> texts = new HashMap<String, String>();
	private final List<String> names = new ArrayList<String>();

	/** Adds a value under a name (a later value of the same name does not replace the first). */
	public void put(String name, Object value) {
		String key = key(name);
		if (!values.containsKey(key)) {
			values.put(key, value);
			names.add(name);
		}
	}

	/** Adds a column of SQL: its value in the host's type and its text as JDBC gives it. */
	public void putColumn(String label, Object value, String text) {
		put(label, value);
		texts.putIfAbsent(key(label), text);
	}

	/** A name without blanks and case; NVL( is COALESCE(, as H2 names an expression's column that the code names NVL(..). */
	private static String key(String name) {
		return NVL.matcher(name.replaceAll("\\s+", "").toUpperCase(Locale.ROOT)).replaceAll("COALESCE(");
	}

	/** The value of a name; an unknown name is an error, as the host reports it. */
	private Object value(String name) {
		String key = key(name);
		if (!values.containsKey(key)) {
			int dot = key.lastIndexOf('.');
			if (dot >= 0 && values.containsKey(key.substring(dot + 1))) {
				return values.get(key.substring(dot + 1));
			}
			throw new IllegalArgumentException("The row has no value " + name + "; it has " + names);
		}
		return values.get(key);
	}

	@Override
	public List<String> names() {
		return names;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Serializable & Comparable<?>> T get(String name) {
		return (T) value(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(CharSequence name) {
		return (T) value(name.toString());
	}

	@Override
	public Object get(int position) {
		return values.get(key(names.get(position - 1)));
	}

	@Override
	public String getString(String name) {
		String key = key(name);
		if (texts.containsKey(key)) {
			return texts.get(key);
		}
		return SqlValues.toString(value(name));
	}

	@Override
	public com.ibm.icu.math.BigDecimal getBigDecimal(String name) {
		return SqlValues.toBigDecimal(value(name));
	}

	@Override
	public BigInteger getInteger(String name) {
		return SqlValues.toBigInteger(value(name));
	}

	@Override
	public Money getMoney(String name) {
		return SqlValues.toMoney(value(name));
	}

	@Override
	public Date getDate(String name) {
		return SqlValues.toDate(value(name));
	}

	@Override
	public DateTime getDateTime(String name) {
		return SqlValues.toDateTime(value(name));
	}

	@Override
	public Bool getBoolean(String name) {
		return SqlValues.toBool(value(name));
	}

	@Override
	public <L> L getLookup(String name, Class<L> lookupClass) {
		return SqlValues.toLookup(value(name), lookupClass);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <I> I getId(String name, Class entityInterface) {
		return (I) SqlValues.toId(value(name), entityInterface);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <E> E getEntity(String name, Class<E> entityInterface) {
		return (E) SqlValues.toEntity(value(name), entityInterface);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		for (String n : names) {
			out.append(out.length() > 1 ? ", " : "").append(n).append('=').append(values.get(key(n)));
		}
		return out.append('}').toString();
	}
}
