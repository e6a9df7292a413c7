/*
 * Stand-in for the host framework: business objects whose elements are the properties of a host
 * entity (ENTITIES: business object -> entity, the element of its key, and the elements named
 * otherwise than the entity's). An element is the column of the property of its name (a reference
 * also with or without "Id"), else the column its name stands for (PageCalls.field, also with the
 * host's column endings CD, FLG, SW, ID); the elements of a child list of the entity (named like
 * its property or child entity) are its rows (a row without its sequence numbered by its place);
 * a group is read through. add, update, fastUpdate,
 * replace and delete run the host's maintenance of the entity (EntityPageMaintenance; the store's
 * writes run its change handlers); read takes the row of the key (else the first row with the
 * request's values). The answer is the request with the key and the row's values (and its child
 * lists, and the lists ENTITIES names by an entity whose rows refer to it) under the callers'
 * element names, else the properties' names. Elements that no column holds (and the groups
 * ENTITIES names with an empty property) are the business object's data area, kept in
 * CI_BO_INSTANCE by name and key.
 * BusinessObjectRules adds what the host's business objects do beyond the row.
 */
package com.norritec.base.support.hostservices;

import java.beans.Introspector;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.persistence.EntityStore;

final class EntityBusinessObjects {

	/**
	 * Business object, its entity, the element of its key, then "element=property or column" where
	 * the names differ (in the rows of its lists too; a list as its path "group/element" where the
	 * answer puts it).
	 */
	private static final String[][] ENTITIES = {
			{ "C1-OffCycleBillGenerator", "OffCycleBillGenerator", "offCycleBillGeneratorId", "boStatus=status", "adjustmentInfo/adjustmentList=adjustments" },
			{ "CM-Case", "ToDoCase", "toDoCaseId" },
			{ "CM-CaseBO", "ToDoCase", "toDoCaseId" },
			{ "CM-CASEINIT", "ToDoCase", "toDoCaseId", "caseTypeBO=CASE_TYPE_CD" },
			{ "CM-FieldActivityMCO", "FieldActivity", "fieldActivityId" },
			{ "CM-MeterRead", "MeterRead", "meterReadId", "registerRead=registerReads" },
			{ "CI_AddMeterRead", "MeterRead", "meterReadId", "readSource=MR_SOURCE_CD", "register=registerReads", "useOnBill=canUseOnBill",
					"readerRemark=READER_REM_CD", "registerReadId=REG_READ_ID" },
			{ "CMNCPERSON", "Person", "personId", "personId2=ids" },
			{ "CMUPDUSER", "User", "user", "roleUser=RoleUser", "dataAccessUser=DataAccessUser", "toDoRole=ROLE_ID" },
			{ "CM_FAUPLSTG", "FieldActivityUpload", "fieldActivityId" },
			{ "CMBINDERINITIATEBO", "OutboundMessage", "outboundMessageId" },
			{ "CMINDERINITIATEBO", "OutboundMessage", "outboundMessageId" },
			{ "CMSMPREPAYSYNC", "OutboundMessage", "outboundMessageId" },
			{ "CM_EMAILORSMS", "OutboundMessage", "outboundMessageId" },
			// the host's order maintenance services (HostBusinessServices) add and change an order the same way
			{ "C1-OrderMaintenanceAdd", "Order", "orderId", "personIdDetails=", "personNameDetails=", "personPhoneDetails=",
					"accountInformation=ACCT_INFO_FLG", "premiseInformation=PREM_INFO_FLG", "personInformation=PER_INFO_FLG",
					"customerClass=CUST_CL_CD", "addresses=addreses", "charValue=CHAR_VAL", "adhocValue=ADHOC_CHAR_VAL", "fkValue1=CHAR_VAL_FK1" },
			{ "C1-OrderMaintenanceUpdate", "Order", "orderId", "accountInformation=ACCT_INFO_FLG", "premiseInformation=PREM_INFO_FLG",
					"personInformation=PER_INFO_FLG" } };

	/** The endings of the host's column names that an element name leaves out. */
	private static final String[] COLUMN_ENDINGS = { "Cd", "Flg", "Sw", "Id" };

	private EntityBusinessObjects() {
	}

	/** True when the business object's elements are the properties of an entity. */
	static boolean handles(String name) {
		return row(name) != null;
	}

	static Document handle(String action, Document request) {
		String name = request.getRootElement().getName();
		String[] row = row(name);
		Class<?> entity = EntityMetadata.entityNamed(row[1]);
		if (entity == null) {
			throw new IllegalStateException("The business object " + name + " names the entity " + row[1] + ", which the stand-in does not have");
		}
		EntityMetadata metadata = EntityMetadata.of(entity);
		Map<String, String> aliases = new HashMap<String, String>();
		for (int i = 3; i < row.length; i++) {
			String element = row[i].substring(0, row[i].indexOf('='));
			aliases.put(element, row[i].substring(row[i].indexOf('=') + 1));
			aliases.put(element.substring(element.lastIndexOf('/') + 1), aliases.get(element));
		}
		String keyElement = row[2];
		String keyColumn = metadata.keyColumns().get(0);
		Element keyField = request.getRootElement().element(keyElement);
		String key = keyField == null ? "" : keyField.getTextTrim();
		DataElement data = new DataElement();
		boolean[] dataArea = new boolean[1];
		read(request.getRootElement(), metadata, aliases, keyElement, data, dataArea, !action.equals("ADD"));
		EntityPageMaintenance<Object> maintenance = EntityPageMaintenance.forEntity(entity);
		Document base = request;
		switch (action) {
		case "ADD":
			BusinessObjectRules.beforeWrite(entity, data, true);
			if (!key.isEmpty()) {
				data.put(keyColumn, key);
			}
			key = text(maintenance.perform("add", data).get(keyColumn));
			break;
		case "UPDATE":
		case "FASTUPDATE":
		case "REPLACE":
			key = existing(name, metadata, key, data);
			data.put(keyColumn, key);
			completeReferences(metadata, key, data);
			BusinessObjectRules.beforeWrite(entity, data, false);
			maintenance.perform("change", data);
			Document stored = BusinessObjectDocuments.stored(name, key);
			if (stored != null) {
				BusinessObjectDocuments.merge(stored.getRootElement(), request.getRootElement());
				base = stored;
				dataArea[0] = true;
			}
			break;
		case "DELETE":
			key = existing(name, metadata, key, data);
			data.put(keyColumn, key);
			maintenance.perform("delete", data);
			BusinessObjectDocuments.execute("DELETE FROM CI_BO_INSTANCE WHERE BUS_OBJ_CD = ? AND BO_KEY = ?", name, key);
			return request;
		default:
			key = existing(name, metadata, key, data);
			Document kept = BusinessObjectDocuments.stored(name, key);
			return answer(kept != null ? kept : request, metadata, aliases, keyElement, key);
		}
		if (dataArea[0]) {
			keep(name, key, answer(base, metadata, aliases, keyElement, key));
		}
		BusinessObjectRules.afterWrite(entity, key, base);
		return answer(base, metadata, aliases, keyElement, key);
	}

	private static String[] row(String name) {
		for (String[] row : ENTITIES) {
			if (row[0].equals(name)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Puts the values of the element's fields into the data by column, and the rows of its child
	 * lists into the data's lists; dataArea[0] tells whether a field has no column.
	 */
	private static void read(Element parent, EntityMetadata metadata, Map<String, String> aliases, String keyElement, DataElement data,
			boolean[] dataArea, boolean change) {
		for (Element child : parent.elements()) {
			if (child.getName().equals(keyElement)) {
				continue;
			}
			if (dataAreaOnly(child.getName(), aliases)) {
				dataArea[0] = true;
				continue;
			}
			PropertyInfo list = childList(metadata, child.getName(), aliases);
			if (list != null) {
				DataElement listRow = data.getList(list.name()).newDataElement();
				listRow.setActionFlag(change ? "C" : "A");
				EntityMetadata rowMetadata = EntityMetadata.of(list.childEntity());
				read(child, rowMetadata, aliases, null, listRow, dataArea, change);
				for (String column : rowMetadata.keyColumns()) {
					// a row without its sequence takes its place in the list, as the host numbers them
					if (column.contains("SEQ") && !listRow.contains(column)) {
						listRow.put(column, String.valueOf(data.getList(list.name()).getList().size()));
					}
				}
			} else if (!child.elements().isEmpty()) {
				read(child, metadata, aliases, keyElement, data, dataArea, change);
			} else if (!child.getTextTrim().isEmpty()) {
				String column = column(metadata, child.getName(), aliases);
				if (column == null) {
					dataArea[0] = true;
				} else {
					data.put(column, child.getTextTrim());
				}
			}
		}
	}

	/** The column an element holds, or null when none. */
	static String column(EntityMetadata metadata, String element, Map<String, String> aliases) {
		String target = aliases.getOrDefault(element, element);
		if (target.isEmpty()) {
			return null;
		}
		String wanted = HostServices.normalized(target);
		for (PropertyInfo property : metadata.properties().values()) {
			List<String> columns = property.kind() == PropertyInfo.Kind.CHILDREN || property.kind() == PropertyInfo.Kind.VERSION ? null
					: metadata.columnsOf(property.name());
			String name = HostServices.normalized(property.name());
			if (columns != null && columns.size() == 1 && (name.equals(wanted) || name.equals(wanted + "id") || wanted.equals(name + "id"))) {
				return columns.get(0);
			}
		}
		List<String> columns = columns(metadata);
		for (String ending : new String[] { "", COLUMN_ENDINGS[0], COLUMN_ENDINGS[1], COLUMN_ENDINGS[2], COLUMN_ENDINGS[3] }) {
			String field = PageCalls.field(columns, target + ending);
			if (columns.contains(field)) {
				return field;
			}
		}
		return null;
	}

	/** The key columns and the columns of the entity's properties. */
	static List<String> columns(EntityMetadata metadata) {
		Set<String> columns = new LinkedHashSet<String>(metadata.keyColumns());
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() != PropertyInfo.Kind.CHILDREN && property.kind() != PropertyInfo.Kind.VERSION && metadata.columnsOf(property.name()) != null) {
				columns.addAll(metadata.columnsOf(property.name()));
			}
		}
		return new ArrayList<String>(columns);
	}

	/** The child list an element's rows belong to (named like the list's property or child entity, or their plural), or null. */
	private static PropertyInfo childList(EntityMetadata metadata, String element, Map<String, String> aliases) {
		String wanted = HostServices.normalized(aliases.getOrDefault(element, element));
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() != PropertyInfo.Kind.CHILDREN || property.childEntity() == null || wanted.isEmpty()) {
				continue;
			}
			for (String name : new String[] { HostServices.normalized(property.name()), HostServices.normalized(property.childEntity().getSimpleName()) }) {
				if (name.equals(wanted) || name.equals(wanted + "s") || wanted.equals(name + "s")) {
					return property;
				}
			}
		}
		return null;
	}

	/** True when the ENTITIES row names the element as kept in the data area only ("element=") or as a related list. */
	private static boolean dataAreaOnly(String element, Map<String, String> aliases) {
		return "".equals(aliases.get(element)) || relatedList(element, aliases) != null;
	}

	/** The key of the row the request names (its key, else the first row with its values); an error when there is none. */
	private static String existing(String name, EntityMetadata metadata, String key, DataElement data) {
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		if (!key.isEmpty()) {
			match.put(metadata.keyColumns().get(0), key);
		} else {
			match.putAll(data.getFields());
		}
		List<Map<String, Object>> rows = match.isEmpty() ? new ArrayList<Map<String, Object>>()
				: rows(metadata.tableName(), match, metadata.keyColumns().get(0));
		if (rows.isEmpty()) {
			throw BusinessObjectDocuments.error(BusinessObjectDocuments.INSTANCE_NOT_FOUND, name, key);
		}
		return text(rows.get(0).get(metadata.keyColumns().get(0)));
	}

	/** A reference of several columns of which the data changes some takes the others from the row. */
	private static void completeReferences(EntityMetadata metadata, String key, DataElement data) {
		Map<String, Object> row = null;
		for (PropertyInfo property : metadata.properties().values()) {
			List<String> columns = property.kind() == PropertyInfo.Kind.REFERENCE ? metadata.columnsOf(property.name()) : null;
			if (columns == null || columns.size() < 2 || data.getFields().keySet().containsAll(columns)
					|| java.util.Collections.disjoint(data.getFields().keySet(), columns)) {
				continue;
			}
			if (row == null) {
				Map<String, Object> match = new LinkedHashMap<String, Object>();
				match.put(metadata.keyColumns().get(0), key);
				row = rows(metadata.tableName(), match, metadata.keyColumns().get(0)).get(0);
			}
			for (String column : columns) {
				if (!data.contains(column)) {
					data.put(column, text(row.get(column)));
				}
			}
		}
	}

	/**
	 * The document with the key and the row's values: each field that holds a column gets the row's
	 * value, each property not there is added under its name; each child list's elements are
	 * replaced by its rows.
	 */
	private static Document answer(Document base, EntityMetadata metadata, Map<String, String> aliases, String keyElement, String key) {
		Document answer = DocumentHelper.createDocument(base.getRootElement().createCopy());
		Element root = answer.getRootElement();
		(root.element(keyElement) == null ? root.addElement(keyElement) : root.element(keyElement)).setText(key);
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		match.put(metadata.keyColumns().get(0), key);
		Map<String, Object> row = rows(metadata.tableName(), match, metadata.keyColumns().get(0)).get(0);
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() == PropertyInfo.Kind.CHILDREN && property.childEntity() != null) {
				String place = Introspector.decapitalize(property.childEntity().getSimpleName());
				for (String element : aliases.keySet()) {
					place = element.contains("/") && childList(metadata, element.substring(element.lastIndexOf('/') + 1), aliases) == property ? element : place;
				}
				answerList(root, metadata, property.childEntity(), place,
						element -> childList(metadata, element.getName(), aliases) == property, aliases, row, keyElement);
			}
		}
		for (String element : aliases.keySet()) {
			if (relatedList(element, aliases) != null) {
				answerList(root, metadata, relatedList(element, aliases), element, found -> found.getName().equals(element), aliases, row, keyElement);
			}
		}
		fill(root, metadata, aliases, row, keyElement);
		return answer;
	}

	/** Sets the fields that hold a column to the row's values and adds the properties not there. */
	private static void fill(Element element, EntityMetadata metadata, Map<String, String> aliases, Map<String, Object> row, String keyElement) {
		Set<String> shown = new LinkedHashSet<String>();
		setFields(element, metadata, aliases, row, keyElement, shown);
		for (PropertyInfo property : metadata.properties().values()) {
			List<String> columns = property.kind() == PropertyInfo.Kind.CHILDREN || property.kind() == PropertyInfo.Kind.VERSION ? null
					: metadata.columnsOf(property.name());
			if (columns == null || columns.size() != 1 || shown.contains(columns.get(0)) || !row.containsKey(columns.get(0))) {
				continue;
			}
			element.addElement(property.name()).setText(text(metadata, columns.get(0), row.get(columns.get(0))));
			if (property.kind() == PropertyInfo.Kind.REFERENCE) {
				String other = property.name().endsWith("Id") ? property.name().substring(0, property.name().length() - 2) : property.name() + "Id";
				element.addElement(other).setText(text(metadata, columns.get(0), row.get(columns.get(0))));
			}
		}
		for (String name : aliases.keySet()) {
			String column = column(metadata, name, aliases);
			if (column != null && row.containsKey(column) && element.element(name) == null) {
				element.addElement(name).setText(text(metadata, column, row.get(column)));
			}
		}
	}

	private static void setFields(Element element, EntityMetadata metadata, Map<String, String> aliases, Map<String, Object> row, String keyElement,
			Set<String> shown) {
		for (Element child : element.elements()) {
			if (childList(metadata, child.getName(), aliases) != null || child.getName().equals(keyElement) || dataAreaOnly(child.getName(), aliases)) {
				continue;
			}
			if (!child.elements().isEmpty()) {
				setFields(child, metadata, aliases, row, keyElement, shown);
				continue;
			}
			String column = column(metadata, child.getName(), aliases);
			if (column != null && row.containsKey(column)) {
				child.setText(text(metadata, column, row.get(column)));
				shown.add(column);
			}
		}
	}

	/**
	 * Replaces the elements of a list by the rows of the entity that refer to the row (where the
	 * request put them, else at the root under the name given, in its groups when it is a path).
	 */
	private static void answerList(Element root, EntityMetadata metadata, Class<?> listEntity, String name, Predicate<Element> isList,
			Map<String, String> aliases, Map<String, Object> row, String keyElement) {
		Element parent = root;
		String elementName = name;
		for (Element found : elementsOf(root, isList, metadata, aliases, keyElement)) {
			parent = found.getParent();
			elementName = found.getName();
			parent.remove(found);
		}
		for (int slash = elementName.indexOf('/'); slash > 0; slash = elementName.indexOf('/')) {
			String group = elementName.substring(0, slash);
			parent = parent.element(group) != null ? parent.element(group) : parent.addElement(group);
			elementName = elementName.substring(slash + 1);
		}
		EntityMetadata child = EntityMetadata.of(listEntity);
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		List<String> parentColumns = EntityStore.parentColumns(listEntity, metadata.entityInterface());
		for (int i = 0; i < parentColumns.size(); i++) {
			match.put(parentColumns.get(i), row.get(metadata.keyColumns().get(i)));
		}
		for (Map<String, Object> childRow : rows(child.tableName(), match, String.join(", ", child.keyColumns()))) {
			fill(parent.addElement(elementName), child, aliases, childRow, null);
		}
	}

	/** The list's elements: in the element and its groups (not in the rows of other lists, not the key). */
	private static List<Element> elementsOf(Element parent, Predicate<Element> isList, EntityMetadata metadata, Map<String, String> aliases,
			String keyElement) {
		List<Element> found = new ArrayList<Element>();
		for (Element child : parent.elements()) {
			if (child.getName().equals(keyElement)) {
				continue;
			}
			if (isList.test(child)) {
				found.add(child);
			} else if (!child.elements().isEmpty() && !dataAreaOnly(child.getName(), aliases) && childList(metadata, child.getName(), aliases) == null) {
				found.addAll(elementsOf(child, isList, metadata, aliases, keyElement));
			}
		}
		return found;
	}

	/** The entity of a list that ENTITIES names by its entity ("element=Entity", rows that refer to the row), or null. */
	private static Class<?> relatedList(String element, Map<String, String> aliases) {
		String target = aliases.get(element);
		return target == null || target.isEmpty() || !Character.isUpperCase(target.charAt(0)) || target.contains("_") ? null
				: EntityMetadata.entityNamed(target);
	}

	/** Keeps the document as the business object's data area (by name and key). */
	private static void keep(String name, String key, Document document) {
		Element status = document.getRootElement().element("boStatus");
		if (BusinessObjectDocuments.stored(name, key) == null) {
			BusinessObjectDocuments.execute("INSERT INTO CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, BO_STATUS_CD, XML_DOC, CRE_DTTM, UPD_DTTM) VALUES (?, ?, ?, ?, ?, ?)",
					name, key, status == null ? null : status.getTextTrim(), document.asXML(), BusinessObjectDocuments.now(), BusinessObjectDocuments.now());
		} else {
			BusinessObjectDocuments.execute("UPDATE CI_BO_INSTANCE SET XML_DOC = ?, BO_STATUS_CD = ?, UPD_DTTM = ? WHERE BUS_OBJ_CD = ? AND BO_KEY = ?",
					document.asXML(), status == null ? null : status.getTextTrim(), BusinessObjectDocuments.now(), name, key);
		}
	}

	/** The rows of the table whose columns have the values, ordered by the columns given. */
	static List<Map<String, Object>> rows(String table, Map<String, Object> match, String orderBy) {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
		String separator = " WHERE ";
		for (String column : match.keySet()) {
			sql.append(separator).append(column).append(" = ?");
			separator = " AND ";
		}
		sql.append(" ORDER BY ").append(orderBy);
		List<Object> values = new ArrayList<Object>();
		for (Object value : match.values()) {
			values.add(value instanceof String ? value : text(value));
		}
		return EntityStore.query(sql.toString(), values);
	}

	/** A column's value as the host's documents write it: a date property's as its date. */
	private static String text(EntityMetadata metadata, String column, Object value) {
		for (PropertyInfo property : metadata.properties().values()) {
			if (column.equals(property.column()) && property.valueType() == Date.class && value instanceof Timestamp) {
				return new Date(((Timestamp) value).toLocalDateTime().toLocalDate()).toString();
			}
		}
		return text(value);
	}

	/** A column's value as the host's documents write it (date-times yyyy-MM-dd-HH.mm.ss). */
	static String text(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Timestamp) {
			return new DateTime(((Timestamp) value).toLocalDateTime()).toString();
		}
		if (value instanceof java.sql.Date) {
			return new Date(((java.sql.Date) value).toLocalDate()).toString();
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value.toString().trim();
	}
}
