/*
 * Stand-in for the host framework: where the host's components get their queries. The base
 * classes that offer createQuery / createPreparedStatement to the code call these; they work on
 * the connection of the current thread's session.
 */
package com.norritec.base.support.persistence.query;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityStore;

public final class Queries {

	static {
		registerListFilters();
	}

	private Queries() {
	}

	/** Makes this translator the one of the child lists' createFilter (EntityStore.listFilterProvider). */
	static void registerListFilters() {
		if (EntityStore.listFilterProvider == null) {
			EntityStore.listFilterProvider = new EntityStore.ListFilterProvider() {
				@Override
				public <T> ListFilter<T> create(Object owner, Class<T> childInterface, String whereClause) {
					return createFilter(owner, childInterface, whereClause);
				}
			};
		}
	}

	/**
	 * An object query ("from ServiceAgreement sa where sa.account = :acct"). It is a raw Query, as
	 * the host gives it: the code assigns and casts it to the Query<X> it expects.
	 */
	@SuppressWarnings("rawtypes")
	public static Query createQuery(String oql, String name) {
		return new OqlQuery<Object>(oql, name, null, null);
	}

	@SuppressWarnings("rawtypes")
	public static Query createQuery(String oql) {
		return createQuery(oql, null);
	}

	/** A SQL statement; ":name" parameters are bound by name. */
	public static PreparedStatement createPreparedStatement(String sql, String name) {
		return new PreparedStatement(connection(), sql, name);
	}

	public static PreparedStatement createPreparedStatement(String sql) {
		return createPreparedStatement(sql, null);
	}

	/**
	 * A filter over a child list: filterText is "where this.p = :x order by this.q" (either part may
	 * be missing); the rows are those of the child entity whose parentKey columns (column -> value)
	 * hold the parent's key.
	 */
	public static <T> ListFilter<T> createFilter(Class<T> childEntity, Map<String, Object> parentKey, String filterText, String name) {
		return new OqlQuery<T>("from " + childEntity.getSimpleName() + " this " + (filterText == null ? "" : filterText), name,
				childEntity, parentKey);
	}

	/**
	 * The filter of an owner entity's child list (EntityStore.listFilterProvider): the child rows
	 * whose reference to the owner holds the owner's key.
	 */
	public static <T> ListFilter<T> createFilter(Object owner, Class<T> childInterface, String filterText) {
		EntityId<?> ownerId = EntityStore.idOf(owner);
		List<String> columns = EntityStore.parentColumns(childInterface, ownerId.getEntityInterface());
		List<Object> key = new ArrayList<Object>(SqlValues.keyValues(ownerId).values());
		Map<String, Object> parentKey = new LinkedHashMap<String, Object>();
		for (int i = 0; i < columns.size(); i++) {
			parentKey.put(columns.get(i), key.get(i));
		}
		return createFilter(childInterface, parentKey, filterText, null);
	}

	/**
	 * Runs an object query for the runner and prints its rows, then their number. Arguments:
	 * result.NAME=path (addResult, in the order given), bind.NAME=value (a string parameter),
	 * order=path or order=path desc. An entity is printed as its id.
	 */
	public static void printObjectQuery(String oql, Map<String, String> arguments, PrintStream out) {
		@SuppressWarnings("unchecked")
		Query<Object> query = createQuery(oql, "runner");
		for (Map.Entry<String, String> e : new ArrayList<Map.Entry<String, String>>(arguments.entrySet())) {
			if (e.getKey().startsWith("result.")) {
				query.addResult(e.getKey().substring(7), e.getValue());
			} else if (e.getKey().startsWith("bind.")) {
				query.bindStringProperty(e.getKey().substring(5), null, e.getValue());
			} else if (e.getKey().equals("order")) {
				String[] order = e.getValue().trim().split("\\s+");
				query.orderBy(order[0], order.length > 1 && order[1].equalsIgnoreCase("desc") ? -1 : 1);
			} else {
				continue;
			}
			arguments.remove(e.getKey());
		}
		int count = 0;
		for (Object row : query.list()) {
			out.println(printable(row));
			count++;
		}
		out.println("(" + count + " row" + (count == 1 ? "" : "s") + ")");
	}

	private static String printable(Object value) {
		if (value instanceof Object[]) {
			List<String> parts = new ArrayList<String>();
			for (Object o : (Object[]) value) {
				parts.add(printable(o));
			}
			return String.join(" | ", parts);
		}
		if (value instanceof ResultRow) {
			ResultRow row = (ResultRow) value;
			List<String> parts = new ArrayList<String>();
			for (String name : row.names()) {
				parts.add(name + "=" + printable(row.get(name)));
			}
			return String.join(" | ", parts);
		}
		Object id = value == null || value instanceof Id ? null : SqlValues.idOfEntity(value);
		return id != null ? "entity " + id : String.valueOf(value);
	}

	/** The JDBC connection of the current thread's session. */
	public static Connection connection() {
		return ((FrameworkSession) SessionHolder.getSession()).getDatabaseConnection();
	}
}
