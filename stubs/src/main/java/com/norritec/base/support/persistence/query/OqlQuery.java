/*
 * Stand-in for the host framework: an object query, translated to SQL over the entities' metadata
 * (EntityMetadata) and run on the session's connection.
 *
 * Paths: "a" (the entity: its key columns), "a.p" (a property's column), "a.id", "a.id.part" (a key
 * part), "a.ref" / "a.ref.id" (the foreign-key columns), "a.ref.id.part", and "a.ref.p" (a property
 * of the referenced row, read through a correlated subquery on its key). Several entities in
 * "from", subqueries, exists, in lists, is null, like, between and SQL functions pass through with
 * their paths translated. An entity compared with a parameter or another path compares every key
 * column. ListFilter: "this" is the child row, restricted to the parent's key. A property is found
 * under its name, as "xId" (the project's generated references), in another letter case, or on
 * the copy of the entity in the other part (same table); an entity without an alias is qualified
 * by its name.
 */
package com.norritec.base.support.persistence.query;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.support.persistence.EntityMetadata;

public class OqlQuery<T> implements ListFilter<T> {

	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("where", "order", "group", "having", "and", "or",
			"not", "in", "is", "null", "like", "between", "exists", "select", "from", "as", "on", "join", "inner", "left", "outer",
			"union", "asc", "desc", "by", "distinct", "case", "when", "then", "else", "end"));
	/** The words that end a "from" list (a word after an entity that is not its alias). */
	private static final Set<String> CLAUSE_WORDS = new HashSet<String>(Arrays.asList("where", "order", "group", "having", "inner",
			"left", "right", "outer", "cross", "full", "join", "on", "union", "as"));
	private static final Pattern AGGREGATE = Pattern.compile("(?i)^\\s*(sum|max|min|count|avg)\\s*\\(\\s*(distinct\\s+)?([\\w.]+|\\*)\\s*\\)\\s*$");

	enum Kind {
		ENTITY, ID, VALUE
	}

	/** A translated path: its SQL expressions and what they make. */
	static final class Resolved {
		final List<String> expressions;
		final Kind kind;
		final EntityMetadata entity;
		final Class<?> valueType;

		Resolved(List<String> expressions, Kind kind, EntityMetadata entity, Class<?> valueType) {
			this.expressions = expressions;
			this.kind = kind;
			this.entity = entity;
			this.valueType = valueType;
		}
	}

	static final class Alias {
		final String sqlName;
		final EntityMetadata entity;

		Alias(String sqlName, EntityMetadata entity) {
			this.sqlName = sqlName;
			this.entity = entity;
		}
	}

	/** One result column group of the select list. */
	static final class Result {
		final String name;
		final Resolved resolved;
		final String aggregate;
		final int first;

		Result(String name, Resolved resolved, String aggregate, int first) {
			this.name = name;
			this.resolved = resolved;
			this.aggregate = aggregate;
			this.first = first;
		}
	}

	/** Where the translator finds the entities' metadata: the entity store's (a test may give its own). */
	public interface MetadataSource {
		Class<?> entityNamed(String simpleName);

		EntityMetadata of(Class<?> entityInterface);
	}

	static final MetadataSource STORE = new MetadataSource() {
		@Override
		public Class<?> entityNamed(String simpleName) {
			return EntityMetadata.entityNamed(simpleName);
		}

		@Override
		public EntityMetadata of(Class<?> entityInterface) {
			return EntityMetadata.of(entityInterface);
		}
	};

	static MetadataSource metadata = STORE;
	private static final Map<Class<?>, List<EntityMetadata>> TWINS = new java.util.concurrent.ConcurrentHashMap<Class<?>, List<EntityMetadata>>();

	private final String oql;
	private final String name;
	private final Map<String, Object> parentKey;
	/** The project's class that made the query: the entity names are its code's. */
	private final Class<?> caller = EntityMetadata.projectCaller();
	private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();
	private final List<String[]> results = new ArrayList<String[]>();
	private final List<String> orders = new ArrayList<String>();
	private final List<String> groups = new ArrayList<String>();
	private boolean distinct;
	private long maxResults;

	// translation state
	private final Map<String, Alias> aliases = new LinkedHashMap<String, Alias>();
	private final List<Alias> topLevel = new ArrayList<Alias>();
	private final Map<String, Integer> compositeParameters = new HashMap<String, Integer>();
	private int joins;

	OqlQuery(String oql, String name, Class<?> filterEntity, Map<String, Object> parentKey) {
		this.oql = oql;
		this.name = name;
		this.parentKey = parentKey;
	}

	// ---- binds

	@Override
	public void bindId(String parameter, Id id) {
		bindings.put(parameter, id);
	}

	@Override
	public void bindEntity(String parameter, Object entity) {
		bindings.put(parameter, SqlValues.idOfEntity(entity));
	}

	@Override
	public void bindLookup(String parameter, Object lookupValue) {
		bindings.put(parameter, lookupValue);
	}

	@Override
	public void bindStringProperty(String parameter, Object property, String value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindLikableStringProperty(String parameter, Object property, String value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindBoolean(String parameter, Bool value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindDate(String parameter, Date value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindDateTime(String parameter, DateTime value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindBigInteger(String parameter, BigInteger value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindBigDecimal(String parameter, com.ibm.icu.math.BigDecimal value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindBigDecimal(String parameter, java.math.BigDecimal value) {
		bindings.put(parameter, value);
	}

	@Override
	public void bindMoney(String parameter, Money value) {
		bindings.put(parameter, value);
	}

	// ---- shape

	@Override
	public void addResult(String resultName, String expression) {
		results.add(new String[] { resultName, expression });
	}

	@Override
	public void orderBy(String nameOrPath) {
		orderBy(nameOrPath, 1);
	}

	@Override
	public void orderBy(String nameOrPath, int direction) {
		orders.add(nameOrPath + (direction < 0 ? " DESC" : " ASC"));
	}

	@Override
	public void groupBy(String nameOrPath) {
		groups.add(nameOrPath);
	}

	@Override
	public void selectDistinct(boolean selectDistinct) {
		this.distinct = selectDistinct;
	}

	@Override
	public void setMaxResults(long max) {
		this.maxResults = max;
	}

	// ---- runs

	@Override
	public List<T> list() {
		List<Result> spec = new ArrayList<Result>();
		PreparedStatement statement = statement(select(spec));
		if (maxResults > 0) {
			statement.setMaxResults((int) Math.min(Integer.MAX_VALUE, maxResults));
		}
		List<T> rows = new ArrayList<T>();
		for (SQLResultRow row : statement.list()) {
			rows.add(build(row, spec));
		}
		return rows;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <R> List<R> list(String resultName, Class<R> type) {
		List<R> values = new ArrayList<R>();
		for (T row : list()) {
			values.add((R) (row instanceof ResultRow ? ((ResultRow) row).get(resultName) : row));
		}
		return values;
	}

	@Override
	public T firstRow() {
		List<Result> spec = new ArrayList<Result>();
		SQLResultRow row = statement(select(spec)).firstRow();
		return row == null ? null : build(row, spec);
	}

	@Override
	public long listSize() {
		String sql = "SELECT COUNT(*) FROM (" + select(new ArrayList<Result>()) + ") Q_";
		SQLResultRow row = statement(sql).firstRow();
		return row.getBigDecimal("COUNT(*)").longValue();
	}

	@Override
	public QueryIterator<T> iterate() {
		final Iterator<T> rows = list().iterator();
		return new QueryIterator<T>() {
			@Override
			public boolean hasNext() {
				return rows.hasNext();
			}

			@Override
			public T next() {
				return rows.next();
			}

			@Override
			public void close() {
			}
		};
	}

	@Override
	public int delete() {
		String body = body();
		if (topLevel.size() != 1) {
			throw new IllegalStateException("delete needs one entity in: " + oql);
		}
		int order = H2Dialect.indexOfWordTop(body, "order by", 0);
		return statement("DELETE " + (order < 0 ? body : body.substring(0, order))).executeUpdate();
	}

	@Override
	public String toString() {
		return oql;
	}

	/** The SQL of this query (for the tests and the logs). */
	public String toSql() {
		return select(new ArrayList<Result>());
	}

	// ---- translation

	private PreparedStatement statement(String sql) {
		PreparedStatement statement = new PreparedStatement(Queries.connection(), sql, name);
		for (Map.Entry<String, Object> e : bindings.entrySet()) {
			Integer parts = compositeParameters.get(e.getKey());
			if (parts == null) {
				statement.bind(e.getKey(), e.getValue());
			} else {
				List<Object> values = new ArrayList<Object>(SqlValues.keyValues((EntityId<?>) e.getValue()).values());
				for (int i = 0; i < parts; i++) {
					statement.bind(e.getKey() + "__" + i, values.get(i));
				}
			}
		}
		if (parentKey != null) {
			int i = 0;
			for (Object value : parentKey.values()) {
				statement.bind("parent__" + i++, value);
			}
		}
		return statement;
	}

	private String select(List<Result> spec) {
		String body = body();
		List<String> columns = new ArrayList<String>();
		boolean aggregates = false;
		List<String> plain = new ArrayList<String>();
		if (results.isEmpty()) {
			for (Alias a : topLevel) {
				Resolved r = new Resolved(qualify(a.sqlName, a.entity.keyColumns()), Kind.ENTITY, a.entity, null);
				spec.add(new Result(null, r, null, columns.size()));
				columns.addAll(r.expressions);
			}
		} else {
			for (String[] result : results) {
				Matcher m = AGGREGATE.matcher(result[1]);
				Result r;
				if (m.find()) {
					aggregates = true;
					Resolved inner = m.group(3).equals("*") ? new Resolved(Arrays.asList("*"), Kind.VALUE, null, null) : path(m.group(3));
					String fn = m.group(1).toUpperCase(Locale.ROOT);
					String column = inner.expressions.get(0);
					if (inner.valueType == String.class && (fn.equals("SUM") || fn.equals("AVG"))) {
						column = "CAST(TRIM(" + column + ") AS DECIMAL)"; // the numbers in the text
					}
					String expression = fn + "(" + (m.group(2) == null ? "" : "DISTINCT ") + column + ")";
					r = new Result(result[0], new Resolved(Arrays.asList(expression), Kind.VALUE, inner.entity, inner.valueType), fn, columns.size());
				} else {
					Resolved resolved = path(result[1].trim());
					r = new Result(result[0], resolved, null, columns.size());
					plain.addAll(resolved.expressions);
				}
				spec.add(r);
				columns.addAll(r.resolved.expressions);
			}
		}
		List<String> labelled = new ArrayList<String>();
		for (int i = 0; i < columns.size(); i++) {
			labelled.add(columns.get(i) + " C" + i + "_");
		}
		int order = H2Dialect.indexOfWordTop(body, "order by", 0);
		String where = order < 0 ? body : body.substring(0, order);
		boolean grouped = H2Dialect.indexOfWordTop(where, "group by", 0) >= 0;
		List<String> orderKeys = new ArrayList<String>();
		if (order >= 0) {
			orderKeys.add(body.substring(order + 8).trim());
		}
		for (String o : orders) {
			int blank = o.lastIndexOf(' ');
			String key = o.substring(0, blank).trim();
			String sqlKey = null;
			for (Result r : spec) {
				if (key.equals(r.name)) {
					sqlKey = "C" + r.first + "_";
				}
			}
			if (sqlKey == null) {
				sqlKey = String.join(", ", path(key).expressions);
			}
			orderKeys.add(sqlKey + o.substring(blank));
		}
		List<String> groupKeys = new ArrayList<String>();
		for (String g : groups) {
			groupKeys.addAll(path(g).expressions);
		}
		if (aggregates && groupKeys.isEmpty() && !grouped) {
			groupKeys.addAll(plain);
		}
		return "SELECT " + (distinct ? "DISTINCT " : "") + String.join(", ", labelled) + " " + where
				+ (groupKeys.isEmpty() ? "" : (grouped ? ", " : " GROUP BY ") + String.join(", ", groupKeys))
				+ (orderKeys.isEmpty() ? "" : " ORDER BY " + String.join(", ", orderKeys));
	}

	/** The FROM ... WHERE ... [ORDER BY ...] part, translated from the query text. */
	private String body() {
		return EntityMetadata.asCalledBy(caller, this::translatedBody);
	}

	private String translatedBody() {
		aliases.clear();
		topLevel.clear();
		compositeParameters.clear();
		joins = 0;
		List<String> tokens = tokens(oql);
		Map<Integer, String> replaced = new HashMap<Integer, String>();
		int depth = 0;
		int fromIndex = -1;
		for (int i = 0; i < tokens.size(); i++) {
			String t = tokens.get(i);
			if (t.equals("(")) {
				depth++;
			} else if (t.equals(")")) {
				depth--;
			} else if (t.equalsIgnoreCase("from")) {
				if (fromIndex < 0) {
					fromIndex = i;
				}
				i = fromList(tokens, i + 1, depth == 0, replaced) - 1;
			}
		}
		if (fromIndex < 0) {
			throw new IllegalArgumentException("No from in the query: " + oql);
		}
		StringBuilder sql = new StringBuilder();
		for (int i = fromIndex; i < tokens.size(); i++) {
			if (replaced.containsKey(i)) {
				sql.append(replaced.get(i));
				continue;
			}
			String t = tokens.get(i);
			if (isWord(t) && startsWithAlias(t)) {
				Resolved r = path(t);
				if (r.expressions.size() == 1) {
					sql.append(r.expressions.get(0));
					continue;
				}
				int op = next(tokens, i + 1);
				int operand = op < 0 ? -1 : next(tokens, op + 1);
				if (operand >= 0 && (tokens.get(op).equals("=") || tokens.get(op).equals("<>") || tokens.get(op).equals("!="))) {
					String o = tokens.get(operand);
					List<String> other = new ArrayList<String>();
					if (o.startsWith(":")) {
						compositeParameters.put(o.substring(1), r.expressions.size());
						for (int k = 0; k < r.expressions.size(); k++) {
							other.add(o + "__" + k);
						}
					} else if (isWord(o) && startsWithAlias(o)) {
						other = path(o).expressions;
					}
					if (other.size() == r.expressions.size()) {
						List<String> pairs = new ArrayList<String>();
						for (int k = 0; k < other.size(); k++) {
							pairs.add(r.expressions.get(k) + " = " + other.get(k));
						}
						sql.append(tokens.get(op).equals("=") ? "(" + String.join(" AND ", pairs) + ")"
								: "NOT (" + String.join(" AND ", pairs) + ")");
						i = operand;
						continue;
					}
				}
				sql.append(r.expressions.get(0));
				continue;
			}
			if (isWord(t) && t.indexOf('.') < 0 && !KEYWORDS.contains(t.toLowerCase(Locale.ROOT)) && topLevel.size() == 1
					&& !replaced.containsKey(i) && next(tokens, i + 1) >= 0 && !tokens.get(next(tokens, i + 1)).equals("(")) {
				// an unqualified property of the one entity
				Alias only = topLevel.get(0);
				List<String> columns = only.entity.columnsOf(t);
				if (columns != null && columns.size() == 1) {
					sql.append(only.sqlName).append('.').append(columns.get(0));
					continue;
				}
			}
			if (t.equalsIgnoreCase("from") && i > fromIndex) {
				int before = i - 1;
				while (before > fromIndex && tokens.get(before).trim().isEmpty()) {
					before--;
				}
				if (tokens.get(before).equals("(")) {
					// a subquery without a select list: "exists (from X x where ...)"
					sql.append("SELECT 1 ");
				}
			}
			sql.append(t);
		}
		if (parentKey != null) {
			Alias child = topLevel.get(0);
			List<String> conditions = new ArrayList<String>();
			int k = 0;
			for (String column : parentKey.keySet()) {
				conditions.add(child.sqlName + "." + column + " = :parent__" + k++);
			}
			String s = sql.toString();
			int where = H2Dialect.indexOfWordTop(s, "where", 0);
			int order = H2Dialect.indexOfWordTop(s, "order by", 0);
			String parent = String.join(" AND ", conditions);
			if (where >= 0) {
				int end = order < 0 ? s.length() : order;
				s = s.substring(0, where + 5) + " " + parent + " AND (" + s.substring(where + 5, end) + ") " + s.substring(end);
			} else if (order >= 0) {
				s = s.substring(0, order) + " WHERE " + parent + " " + s.substring(order);
			} else {
				s = s + " WHERE " + parent;
			}
			return s;
		}
		return sql.toString();
	}

	/** Reads "Entity alias, Entity alias" from position i; returns the index after the list. */
	private int fromList(List<String> tokens, int i, boolean top, Map<Integer, String> replaced) {
		while (true) {
			int e = next(tokens, i);
			if (e < 0 || !isWord(tokens.get(e))) {
				return i;
			}
			String entityName = tokens.get(e);
			Class<?> type = entityName.indexOf('.') < 0 ? metadata.entityNamed(entityName) : null;
			if (type == null) {
				if (KEYWORDS.contains(entityName.toLowerCase(Locale.ROOT))) {
					return i;
				}
				throw new IllegalArgumentException("Unknown entity " + entityName + " in the query: " + oql);
			}
			EntityMetadata meta = metadata.of(type);
			int a = next(tokens, e + 1);
			if (a >= 0 && tokens.get(a).equalsIgnoreCase("as")) {
				replaced.put(a, "");
				a = next(tokens, a + 1);
			}
			String aliasName = "";
			if (a >= 0 && isWord(tokens.get(a)) && tokens.get(a).indexOf('.') < 0 && !CLAUSE_WORDS.contains(tokens.get(a).toLowerCase(Locale.ROOT))) {
				aliasName = tokens.get(a);
				replaced.put(a, "");
			}
			String sqlName = aliasName.isEmpty() ? meta.tableName() : aliasName.toUpperCase(Locale.ROOT) + "_";
			Alias alias = new Alias(sqlName, meta);
			aliases.put(aliasName.toLowerCase(Locale.ROOT), alias);
			if (aliasName.isEmpty()) {
				// without an alias, the entity's name qualifies its paths ("from X where X.id = :id")
				aliases.putIfAbsent(entityName.toLowerCase(Locale.ROOT), alias);
			}
			if (top) {
				topLevel.add(alias);
			}
			replaced.put(e, meta.tableName() + (aliasName.isEmpty() ? "" : " " + sqlName));
			i = (aliasName.isEmpty() ? e : a) + 1;
			int comma = next(tokens, i);
			if (comma < 0 || !tokens.get(comma).equals(",")) {
				return i;
			}
			i = comma + 1;
		}
	}

	private boolean startsWithAlias(String word) {
		int dot = word.indexOf('.');
		String first = (dot < 0 ? word : word.substring(0, dot)).toLowerCase(Locale.ROOT);
		return !first.isEmpty() && aliases.containsKey(first);
	}

	/** Translates a path "alias.seg.seg..." (or an expression of paths) to its SQL. */
	Resolved path(String text) {
		if (aliases.isEmpty()) {
			body();
		}
		if (!isWord(text) || !startsWithAlias(text)) {
			if (isWord(text) && aliases.containsKey("") && aliases.get("").entity.columnsOf(text) != null) {
				return property(aliases.get("").entity, aliases.get("").sqlName, null, text);
			}
			return new Resolved(Arrays.asList(translateExpression(text)), Kind.VALUE, null, null);
		}
		String[] segments = text.split("\\.");
		Alias alias = aliases.get(segments[0].toLowerCase(Locale.ROOT));
		EntityMetadata entity = alias.entity;
		String rowAlias = alias.sqlName;
		List<String> columns = qualify(rowAlias, entity.keyColumns());
		Kind kind = Kind.ENTITY;
		Class<?> valueType = null;
		boolean inKey = false;
		for (int s = 1; s < segments.length; s++) {
			String seg = segments[s];
			if (entity == null) {
				throw new IllegalArgumentException("Cannot follow " + seg + " in " + text);
			}
			if (seg.equals("id")) {
				kind = Kind.ID;
				inKey = true;
				continue;
			}
			int[] part = keyPart(entity, seg);
			if (part != null && (inKey || rowAlias == null)) {
				List<String> partColumns = new ArrayList<String>();
				for (int index : part) {
					partColumns.add(columns.get(index));
				}
				Class<?> ref = entity.referencedEntity(seg);
				if (ref == null) {
					ref = entity.referencedEntity(seg + "Id");
				}
				columns = partColumns;
				inKey = false;
				rowAlias = null;
				if (ref != null) {
					entity = metadata.of(ref);
					kind = Kind.ENTITY;
				} else {
					valueType = valueType(entity, seg);
					entity = null;
					kind = Kind.VALUE;
				}
				continue;
			}
			Resolved p = property(entity, rowAlias, columns, seg);
			columns = p.expressions;
			kind = p.kind;
			entity = p.entity;
			valueType = p.valueType;
			rowAlias = null;
			inKey = false;
		}
		if (kind == Kind.ENTITY && valueType == null && segments.length > 1) {
			Class<?> getter = getterType(aliases.get(segments[0].toLowerCase(Locale.ROOT)).entity.entityInterface(), segments[segments.length - 1]);
			if (segments.length == 2 && getter != null && Id.class.isAssignableFrom(getter)) {
				kind = Kind.ID;
			}
			// a longer path that ends in a reference named "...Id" ("f.ref.typeId") gives its id
			if (segments.length > 2 && segments[segments.length - 1].endsWith("Id")) {
				kind = Kind.ID;
			}
		}
		return new Resolved(columns, kind, entity, valueType);
	}

	/** A property of an entity: on its row alias, or through a subquery on its key columns. */
	private Resolved property(EntityMetadata entity, String rowAlias, List<String> keyExpressions, String name) {
		String property = knownProperty(entity, name);
		if (property == null) {
			// a copy of the entity in the other part (same table) may know the name
			for (EntityMetadata twin : twins(entity)) {
				String known = knownProperty(twin, name);
				if (known != null) {
					entity = twin;
					property = known;
					break;
				}
			}
		}
		property = property == null ? name : property;
		List<String> own = entity.columnsOf(property);
		if (own == null || own.isEmpty()) {
			if (property.matches("[A-Za-z0-9_]+") && property.contains("_")) {
				own = Arrays.asList(property.toUpperCase(Locale.ROOT));
			} else {
				throw new IllegalArgumentException("Unknown property " + property + " of " + entity.entityInterface().getSimpleName()
						+ " in the query: " + oql);
			}
		}
		List<String> expressions = new ArrayList<String>();
		if (rowAlias != null) {
			expressions.addAll(qualify(rowAlias, own));
		} else {
			String j = "J" + joins++ + "_";
			List<String> on = new ArrayList<String>();
			for (int k = 0; k < entity.keyColumns().size(); k++) {
				on.add(j + "." + entity.keyColumns().get(k) + " = " + keyExpressions.get(k));
			}
			for (String column : own) {
				expressions.add("(SELECT " + j + "." + column + " FROM " + entity.tableName() + " " + j + " WHERE " + String.join(" AND ", on) + ")");
			}
		}
		Class<?> ref = entity.referencedEntity(property);
		if (ref != null) {
			return new Resolved(expressions, Kind.ENTITY, metadata.of(ref), null);
		}
		return new Resolved(expressions, Kind.VALUE, null, valueType(entity, property));
	}

	/** The Java type of a property's values: from the metadata, else from the entity's getter. */
	static Class<?> valueType(EntityMetadata entity, String property) {
		Map<String, EntityMetadata.PropertyInfo> properties = entity.properties();
		EntityMetadata.PropertyInfo info = properties == null ? null : properties.get(property);
		if (info != null && info.valueType() != null) {
			return info.valueType();
		}
		return getterType(entity.entityInterface(), property);
	}

	/**
	 * The name under which the entity's metadata knows a property the query names (the name, or a
	 * reference "xId" for "x"), or null.
	 */
	private static String knownProperty(EntityMetadata entity, String name) {
		for (String candidate : new String[] { name, name + "Id" }) {
			List<String> columns = entity.columnsOf(candidate);
			if (columns != null && !columns.isEmpty()) {
				return candidate;
			}
		}
		if (entity.properties() == null) {
			return null;
		}
		String known = knownName(entity.properties().keySet(), name);
		List<String> columns = known.equals(name) ? null : entity.columnsOf(known);
		return columns != null && !columns.isEmpty() ? known : null;
	}

	/**
	 * The project's other entities of the entity's simple name over the same table: two parts each
	 * have a copy, and a query names its properties as the copy its caller imports does.
	 */
	private static List<EntityMetadata> twins(EntityMetadata entity) {
		Class<?> type = entity.entityInterface();
		if (metadata != STORE || !type.getName().startsWith("com.norritec.cm.")) {
			return new ArrayList<EntityMetadata>();
		}
		List<EntityMetadata> found = TWINS.get(type);
		if (found == null) {
			found = new ArrayList<EntityMetadata>();
			for (String className : ClassScanner.classNames()) {
				if (className.endsWith("." + type.getSimpleName()) && className.startsWith("com.norritec.cm.") && !className.equals(type.getName())) {
					try {
						Class<?> other = Class.forName(className);
						if (other.isInterface() && EntityMetadata.isEntity(other) && EntityMetadata.of(other).tableName().equals(entity.tableName())) {
							found.add(EntityMetadata.of(other));
						}
					} catch (ClassNotFoundException | LinkageError e) {
						// not an entity
					}
				}
			}
			TWINS.put(type, found);
		}
		return found;
	}

	/**
	 * The name under which the metadata knows a property the query names: the project's generated
	 * entities name a reference "xId" (or "xID") where the queries say "x".
	 */
	private static String knownName(java.util.Collection<String> names, String name) {
		if (names.contains(name + "Id")) {
			return name + "Id";
		}
		for (String known : names) {
			if (known.equalsIgnoreCase(name) || known.equalsIgnoreCase(name + "Id")) {
				return known;
			}
		}
		return name;
	}

	/** The indexes in the key columns of a key part (null when the name is not a key part). */
	private static int[] keyPart(EntityMetadata entity, String part) {
		List<String> keys = entity.keyColumns();
		for (String name : new String[] { part, part.endsWith("Id") ? part.substring(0, part.length() - 2) : part + "Id" }) {
			List<String> own = keys.size() > 1 ? entity.columnsOf("id." + name) : null;
			if (own != null && !own.isEmpty() && keys.containsAll(own)) {
				int[] indexes = new int[own.size()];
				for (int k = 0; k < indexes.length; k++) {
					indexes[k] = keys.indexOf(own.get(k));
				}
				return indexes;
			}
		}
		List<String> parts = entity.keyPartNames();
		int index = parts.indexOf(part);
		if (index < 0) {
			index = parts.indexOf(part.endsWith("Id") ? part.substring(0, part.length() - 2) : knownName(parts, part));
		}
		if (index < 0) {
			return null;
		}
		List<String> columns = entity.columnsOf(parts.get(index));
		if (columns != null && !columns.isEmpty() && keys.containsAll(columns)) {
			int[] indexes = new int[columns.size()];
			for (int k = 0; k < indexes.length; k++) {
				indexes[k] = keys.indexOf(columns.get(k));
			}
			return indexes;
		}
		return parts.size() == keys.size() ? new int[] { index } : null;
	}

	/** An expression with paths (e.g. a function of a path) translated token by token. */
	private String translateExpression(String text) {
		StringBuilder out = new StringBuilder();
		for (String t : tokens(text)) {
			out.append(isWord(t) && startsWithAlias(t) ? path(t).expressions.get(0) : t);
		}
		return out.toString();
	}

	// ---- rows

	@SuppressWarnings("unchecked")
	private T build(SQLResultRow row, List<Result> spec) {
		if (results.isEmpty()) {
			if (spec.size() == 1) {
				return (T) value(row, spec.get(0));
			}
			Object[] entities = new Object[spec.size()];
			for (int i = 0; i < entities.length; i++) {
				entities[i] = value(row, spec.get(i));
			}
			return (T) entities;
		}
		if (spec.size() == 1) {
			return (T) value(row, spec.get(0));
		}
		ResultRow out = new ResultRow();
		for (Result r : spec) {
			out.put(r.name, value(row, r));
		}
		return (T) out;
	}

	private static Object value(SQLResultRow row, Result r) {
		Resolved resolved = r.resolved;
		if (resolved.kind == Kind.VALUE || r.aggregate != null) {
			Object raw = row.get(r.first + 1);
			if ("COUNT".equals(r.aggregate)) {
				return SqlValues.toBigInteger(raw);
			}
			if (("SUM".equals(r.aggregate) || "AVG".equals(r.aggregate)) && resolved.valueType != Money.class && resolved.valueType != String.class) {
				return SqlValues.toBigDecimal(raw);
			}
			if ("SUM".equals(r.aggregate) && raw == null && resolved.valueType == Money.class) {
				return Money.ZERO; // the code takes a sum of money over no rows as zero (of a text, none)
			}
			return typed(raw, resolved);
		}
		Map<String, Object> key = new LinkedHashMap<String, Object>();
		boolean any = false;
		for (int k = 0; k < resolved.expressions.size(); k++) {
			Object v = row.get(r.first + 1 + k);
			any |= v != null && !v.toString().trim().isEmpty();
			String column = resolved.entity.keyColumns().get(k);
			key.put(column, resolved.entity.keyValueFromDb(column, SqlValues.toJdbc(v)));
		}
		if (!any) {
			return null;
		}
		EntityId<?> id = resolved.entity.newId(key);
		return resolved.kind == Kind.ID ? id : id.getEntity();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object typed(Object raw, Resolved resolved) {
		Class<?> type = resolved.valueType;
		if (raw == null || type == null) {
			return raw;
		}
		if (type == Date.class) {
			return SqlValues.toDate(raw);
		}
		if (type == DateTime.class) {
			return SqlValues.toDateTime(raw);
		}
		if (type == Money.class) {
			return SqlValues.toMoney(raw);
		}
		if (type == Bool.class) {
			return SqlValues.toBool(raw);
		}
		if (type == BigInteger.class) {
			return SqlValues.toBigInteger(raw);
		}
		if (type == com.ibm.icu.math.BigDecimal.class) {
			return SqlValues.toBigDecimal(raw);
		}
		if (type == String.class) {
			return SqlValues.toString(raw);
		}
		if (Lookup.class.isAssignableFrom(type) || type.getSimpleName().endsWith("Lookup")) {
			return SqlValues.toLookup(raw, (Class) type);
		}
		return raw;
	}

	/** The return type of an entity interface's getter for a property (null when it has none). */
	static Class<?> getterType(Class<?> entityInterface, String property) {
		if (entityInterface == null || property.isEmpty()) {
			return null;
		}
		String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String prefix : new String[] { "get", "is", "fetch" }) {
			try {
				Method m = entityInterface.getMethod(prefix + cap);
				return m.getReturnType();
			} catch (NoSuchMethodException e) {
				// next prefix
			}
		}
		return null;
	}

	// ---- tokens

	private static List<String> qualify(String alias, List<String> columns) {
		List<String> out = new ArrayList<String>();
		for (String c : columns) {
			out.add(alias + "." + c);
		}
		return out;
	}

	private static boolean isWord(String t) {
		return !t.isEmpty() && (Character.isLetter(t.charAt(0)) || t.charAt(0) == '_');
	}

	/** The index of the next token that is not blank, or -1. */
	private static int next(List<String> tokens, int from) {
		for (int i = from; i < tokens.size(); i++) {
			if (!tokens.get(i).trim().isEmpty()) {
				return i;
			}
		}
		return -1;
	}

	/** Words (with their dots), ':params', quoted texts, numbers, blanks and symbols. */
	static List<String> tokens(String text) {
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		int n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			int j = i + 1;
			if (Character.isWhitespace(c)) {
				while (j < n && Character.isWhitespace(text.charAt(j))) {
					j++;
				}
				tokens.add(" ");
				i = j;
				continue;
			}
			if (c == '\'' || c == '"') {
				j = NamedSql.skipQuoted(text, i);
			} else if (Character.isLetter(c) || c == '_') {
				while (j < n && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_' || text.charAt(j) == '$'
						|| (text.charAt(j) == '.' && j + 1 < n && (Character.isLetter(text.charAt(j + 1)) || text.charAt(j + 1) == '_')))) {
					j++;
				}
			} else if (c == ':' && j < n && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_')) {
				while (j < n && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_')) {
					j++;
				}
			} else if (Character.isDigit(c)) {
				while (j < n && (Character.isDigit(text.charAt(j)) || text.charAt(j) == '.')) {
					j++;
				}
			} else if ((c == '<' || c == '>' || c == '!') && j < n && (text.charAt(j) == '=' || text.charAt(j) == '>')) {
				j++;
			}
			tokens.add(text.substring(i, j));
			i = j;
		}
		return tokens;
	}
}
