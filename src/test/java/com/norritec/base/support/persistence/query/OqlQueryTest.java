/*
 * Tests the object query translator OqlQuery on three small entity interfaces whose metadata the
 * test supplies itself. To do this it replaces the static OqlQuery.metadata for the life of the
 * class and puts OqlQuery.STORE back afterwards. Meta maps each property to its columns and to the
 * entity it references, TId is a key that compares by its column values, and id builds such keys
 * in the order of a Meta's key columns. Tables and rows are created with raw SQL in a fresh H2
 * database, and each test then checks one query shape: reference comparisons, typed multi-column
 * rows, aggregates, composite keys, subqueries, generated naming, list filters and delete.
 */
package com.norritec.base.support.persistence.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityMetadata;

/** The object query shapes, on three small entities whose metadata this test gives. */
class OqlQueryTest {

	/**
	 * Bare interfaces that serve as the keys of METAS; queries name them by simple class name,
	 * which is how the metadata source finds them.
	 */
	interface TAccount {
		Date getSetupDate();
	}

	interface TSa {
		Date getStartDate();

		Money getAmount();
	}

	interface TSaChar {
	}

	/**
	 * Key of a test entity as an ordered map from column name to value; equals and hashCode look
	 * only at that map.
	 */
	static final class TId extends EntityId<Object> {
		private static final long serialVersionUID = 1L;
		final Class<?> type;
		final Map<String, Object> values;

		TId(Class<?> type, Map<String, Object> values) {
			this.type = type;
			this.values = new LinkedHashMap<String, Object>();
			// String values are trimmed, so a value read back with trailing blanks still equals a
			// key built from a plain literal.
			values.forEach((k, v) -> this.values.put(k, v instanceof String ? ((String) v).trim() : v));
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public Class<Object> getEntityInterface() {
			return (Class) type;
		}

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof TId && ((TId) o).values.equals(values);
		}

		@Override
		public int hashCode() {
			return values.hashCode();
		}

		@Override
		public String toString() {
			return values.toString();
		}
	}

	/**
	 * Metadata for one test entity, holding exactly what the translator asks of EntityMetadata.
	 * Properties are registered one by one with column; properties() stays empty.
	 */
	static final class Meta extends EntityMetadata {
		final Class<?> type;
		final String table;
		final List<String> keys;
		/**
		 * Names of the key parts of a composite key, in the same order as keys; the list is empty
		 * for single-column keys. For TSaChar the three names line up with SA_ID, CHAR_TYPE_CD and
		 * EFFDT.
		 */
		final List<String> parts;
		final Map<String, List<String>> columns = new HashMap<String, List<String>>();
		final Map<String, Class<?>> references = new HashMap<String, Class<?>>();

		Meta(Class<?> type, String table, List<String> keys, List<String> parts) {
			this.type = type;
			this.table = table;
			this.keys = keys;
			this.parts = parts;
		}

		/**
		 * Records the columns of a property and, when reference is not null, the entity the
		 * property points at; it returns this, so the setup can chain calls. One column may back
		 * two properties, as ACCT_ID does for account and parentAccountId.
		 */
		Meta column(String property, Class<?> reference, String... cols) {
			columns.put(property, Arrays.asList(cols));
			if (reference != null) {
				references.put(property, reference);
			}
			return this;
		}

		public Class<?> entityInterface() {
			return type;
		}

		public String tableName() {
			return table;
		}

		public List<String> keyColumns() {
			return keys;
		}

		public List<String> keyPartNames() {
			return parts;
		}

		public List<String> columnsOf(String property) {
			return columns.get(property);
		}

		public Class<?> referencedEntity(String property) {
			return references.get(property);
		}

		public EntityId<?> newId(Map<String, Object> keyValues) {
			return new TId(type, keyValues);
		}

		public Map<String, Object> keyValues(EntityId<?> id) {
			// The cast holds because newId is the only source of ids for these entities and always
			// builds a TId.
			return ((TId) id).values;
		}

		public Map<String, PropertyInfo> properties() {
			return Collections.emptyMap();
		}

		public Class<?> idClass() {
			return TId.class;
		}

		public int keySize() {
			return 10;
		}

		public Object keyValueFromDb(String column, Object raw) {
			// A Timestamp read from the database becomes a Date made from the first ten characters
			// of its text, the year-month-day part; other values pass through unchanged, so key
			// dates compare equal to Date values in test keys.
			return raw instanceof java.sql.Timestamp ? Date.fromString(raw.toString().substring(0, 10)) : raw;
		}
	}

	/**
	 * Registry filled in setup, read both by id and by the metadata source installed in OqlQuery.
	 */
	static final Map<Class<?>, Meta> METAS = new HashMap<Class<?>, Meta>();

	/**
	 * Values are assigned by position to the Meta's key columns, so id(TSaChar.class, sa, type,
	 * date) fills SA_ID, CHAR_TYPE_CD and EFFDT in that order; more values than key columns would
	 * run past the list.
	 */
	static TId id(Class<?> type, String... values) {
		Map<String, Object> key = new LinkedHashMap<String, Object>();
		for (int i = 0; i < values.length; i++) {
			key.put(METAS.get(type).keys.get(i), values[i]);
		}
		return new TId(type, key);
	}

	@BeforeAll
	static void database() {
		SessionHolder.closeSession();
		System.setProperty("host.db.url", "jdbc:h2:mem:OqlQueryTest");
		METAS.put(TAccount.class, new Meta(TAccount.class, "TQ_ACCT", Arrays.asList("ACCT_ID"), Collections.<String>emptyList())
				.column("division", null, "CIS_DIVISION").column("setupDate", null, "SETUP_DT"));
		// TSa maps ACCT_ID twice: as account and as parentAccountId, both referring to TAccount.
		// The naming test relies on the second one.
		METAS.put(TSa.class, new Meta(TSa.class, "TQ_SA", Arrays.asList("SA_ID"), Collections.<String>emptyList())
				.column("account", TAccount.class, "ACCT_ID").column("status", null, "SA_STATUS_FLG").column("startDate", null, "START_DT")
				.column("amount", null, "CUR_AMT").column("parentAccountId", TAccount.class, "ACCT_ID"));
		METAS.put(TSaChar.class, new Meta(TSaChar.class, "TQ_SA_CHAR", Arrays.asList("SA_ID", "CHAR_TYPE_CD", "EFFDT"),
				Arrays.asList("serviceAgreement", "characteristicType", "effectiveDate")).column("serviceAgreement", TSa.class, "SA_ID")
						.column("characteristicType", null, "CHAR_TYPE_CD").column("effectiveDate", null, "EFFDT")
						.column("characteristicValue", null, "CHAR_VAL"));
		// Resolves an entity name by comparing simple class names over METAS and returns null for
		// an unknown name; it must be installed before the first createQuery.
		OqlQuery.metadata = new OqlQuery.MetadataSource() {
			public Class<?> entityNamed(String simpleName) {
				for (Class<?> c : METAS.keySet()) {
					if (c.getSimpleName().equals(simpleName)) {
						return c;
					}
				}
				return null;
			}

			public EntityMetadata of(Class<?> entityInterface) {
				return METAS.get(entityInterface);
			}
		};
		// Rows used below: A1 owns S1 (status 20, amount 10) and S2 (status 70, amount 5.5); A2
		// owns S3; S1 has two CT characteristics, old and new, and S2 has a single OT
		// characteristic.
		for (String sql : new String[] { "CREATE TABLE TQ_ACCT (ACCT_ID VARCHAR2(10), CIS_DIVISION VARCHAR2(5), SETUP_DT DATE)",
				"CREATE TABLE TQ_SA (SA_ID VARCHAR2(10), ACCT_ID VARCHAR2(10), SA_STATUS_FLG VARCHAR2(2), START_DT DATE, CUR_AMT NUMBER(15,2))",
				"CREATE TABLE TQ_SA_CHAR (SA_ID VARCHAR2(10), CHAR_TYPE_CD VARCHAR2(8), EFFDT DATE, CHAR_VAL VARCHAR2(20))",
				"INSERT INTO TQ_ACCT VALUES ('A1', 'D1', DATE '2020-01-01'), ('A2', 'D2', DATE '2021-01-01')",
				"INSERT INTO TQ_SA VALUES ('S1', 'A1', '20', DATE '2022-01-01', 10), ('S2', 'A1', '70', DATE '2023-01-01', 5.5), "
						+ "('S3', 'A2', '20', DATE '2022-06-01', 1)",
				"INSERT INTO TQ_SA_CHAR VALUES ('S1', 'CT', DATE '2022-01-01', 'old'), ('S1', 'CT', DATE '2023-01-01', 'new'), "
						+ "('S2', 'OT', DATE '2022-01-01', 'x')" }) {
			Queries.createPreparedStatement(sql, "setup").execute();
		}
	}

	@AfterAll
	static void end() {
		// Restoring STORE lets later test classes in the same JVM resolve their real entities
		// again.
		OqlQuery.metadata = OqlQuery.STORE;
		SessionHolder.closeSession();
	}

	@Test
	void aReferenceComparedWithAnIdGivesOneResultPerRow() {
		// A1 owns S1 and S2, and S2 is left out by status 70. A single addResult makes list return
		// the bare ids instead of rows.
		Query<Object> q = Queries.createQuery("from TSa sa where sa.account = :acct and sa.status <> :closed", "q1");
		q.bindId("acct", id(TAccount.class, "A1"));
		q.bindStringProperty("closed", null, "70");
		q.addResult("saId", "sa.id");
		assertEquals(Arrays.asList(id(TSa.class, "S1")), q.list());
	}

	@Test
	void severalResultsAreRowsWithTypedValuesInOrder() {
		// Three results turn each element into a QueryResultRow with typed values. Descending
		// start puts S2 first, and its 5.5 comes back as Money 5.50; listSize counts the two rows
		// of A1.
		Query<QueryResultRow> q = Queries.createQuery("from TSa sa where sa.account.id = :acct", "q2");
		q.bindId("acct", id(TAccount.class, "A1"));
		q.addResult("saId", "sa.id");
		q.addResult("start", "sa.startDate");
		q.addResult("amount", "sa.amount");
		q.orderBy("start", -1);
		List<QueryResultRow> rows = q.list();
		assertEquals(id(TSa.class, "S2"), rows.get(0).get("saId"));
		assertEquals(Date.fromString("2023-01-01"), rows.get(0).get("start"));
		assertEquals(new Money("5.50"), rows.get(0).get("amount"));
		assertEquals(2, q.listSize());
	}

	@Test
	void aPropertyOfAReferencedRowAndAnAggregate() {
		// sa.account.division reaches into TQ_ACCT through the reference. For D1 the sum covers S1
		// and S2, 10 + 5.5 = 15.50, and with one aggregate result firstRow returns the Money value
		// itself.
		Query<Money> q = Queries.createQuery("from TSa sa where sa.account.division = :div", "q3");
		q.bindStringProperty("div", null, "D1");
		q.addResult("total", "sum(sa.amount)");
		assertEquals(new Money("15.50"), q.firstRow());
	}

	@Test
	void keyPartsOfACompositeKey() {
		// c.id.serviceAgreement.id selects one part of the composite key. Of S1's two CT rows, the
		// later effective date sorts first and gives new; the second query then binds the whole
		// three-part key of S2's OT row.
		Query<Object> q = Queries.createQuery("from TSaChar c where c.id.serviceAgreement.id = :sa and c.id.characteristicType = 'CT'", "q4");
		q.bindId("sa", id(TSa.class, "S1"));
		q.addResult("val", "c.characteristicValue");
		q.orderBy("c.id.effectiveDate", -1);
		assertEquals("new", q.firstRow());
		Query<Object> whole = Queries.createQuery("from TSaChar c where c.id = :key", "q4b");
		whole.bindId("key", id(TSaChar.class, "S2", "OT", "2022-01-01"));
		whole.addResult("val", "c.characteristicValue");
		assertEquals("x", whole.firstRow());
	}

	@Test
	void joinsInListsSubqueriesAndFunctions() {
		// Tracing the conditions: S1 belongs to A1 in D1, has status 20, starts within d1 to d2
		// and has characteristics, so it passes. S2 fails like '2%' and S3 belongs to D2, so
		// exactly one row remains, with A1 as its account.
		Query<QueryResultRow> q = Queries.createQuery("from TSa sa, TAccount acct where sa.account.id = acct.id and acct.division in ('D1','D9') "
				+ "and sa.status like '2%' and sa.startDate between :d1 and :d2 and trim(acct.division) is not null "
				+ "and exists (select c.id.characteristicType from TSaChar c where c.id.serviceAgreement = sa.id) "
				+ "and sa.id in (select s.id from TSa s where s.startDate < :d2)", "q5");
		q.bindDate("d1", Date.fromString("2021-01-01"));
		q.bindDate("d2", Date.fromString("2022-12-31"));
		q.addResult("sa", "sa.id");
		q.addResult("acct", "acct.id");
		List<QueryResultRow> rows = q.list();
		assertEquals(1, rows.size());
		assertEquals(id(TAccount.class, "A1"), rows.get(0).get("acct"));
	}

	/** The entity's name as the qualifier, a reference named "xId" in the metadata queried as "x", and a parameter ":1". */
	@Test
	void namesAsTheGeneratedEntitiesGiveThem() {
		// The entity name itself serves as the qualifier, with no alias. parentAccount resolves to
		// the metadata property parentAccountId, and the parameter :1 is bound under the name "1";
		// S1 is A1's only agreement with status 20.
		Query<Object> q = Queries.createQuery("from TSa where TSa.parentAccount = :1 and TSa.status = '20'", "q6");
		q.bindId("1", id(TAccount.class, "A1"));
		q.addResult("saId", "TSa.id");
		assertEquals(Arrays.asList(id(TSa.class, "S1")), q.list());
	}

	@Test
	void aListFilterAndADelete() {
		// The parent key map SA_ID=S1 restricts the filter to S1's characteristics, and this names
		// the child; descending effective date makes firstRow new. The delete then removes S2's
		// single OT row, which leaves the two CT rows.
		Map<String, Object> parent = Collections.<String, Object>singletonMap("SA_ID", "S1");
		ListFilter<TSaChar> filter = Queries.createFilter(TSaChar.class, parent, " where this.id.characteristicType=:ct order by this.id.effectiveDate desc", "f");
		filter.bindStringProperty("ct", null, "CT");
		filter.addResult("val", "this.characteristicValue");
		assertEquals("new", (Object) filter.firstRow());
		Query<Object> delete = Queries.createQuery("from TSaChar c where c.id.characteristicType = :ct", "d");
		delete.bindStringProperty("ct", null, "OT");
		assertEquals(1, delete.delete());
		assertEquals(2, Queries.createQuery("from TSaChar c", "all").listSize());
	}
}
