/*
 * Stand-in for the host framework: the data of a page (or of one row of a page list): its
 * fields by name and its lists by name. A page service reads the request from it and puts its
 * answer into it; a value put under a field is kept as given and read back converted to the
 * field's type. An entity page maintenance also keeps the DTO of the maintained entity's row
 * here (the primary row) for the maintenance extensions.
 */
package com.norritec.base.api.service;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.service.constants.FieldConstant;
import com.norritec.base.support.service.constants.FieldValues;
import com.norritec.shared.environ.ServiceListConstant;

public class DataElement {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();
	private final Map<String, ItemList<DataElement>> lists = new LinkedHashMap<String, ItemList<DataElement>>();
	private DataTransferObject primaryRow;
	private String actionFlag = "";

	public DataElement() {
	}

	// Fields

	public void put(FieldConstant<?> field, Object value) {
		fields.put(field.getName(), value);
	}

	public void put(String fieldName, Object value) {
		fields.put(fieldName.trim(), value);
	}

	public <T> T get(FieldConstant<T> field) {
		return field.convert(fields.get(field.getName()));
	}

	public Object get(String fieldName) {
		return fields.get(fieldName.trim());
	}

	public String getString(FieldConstant<?> field) {
		return FieldValues.text(fields.get(field.getName()));
	}

	public String getString(String fieldName) {
		return FieldValues.text(fields.get(fieldName.trim()));
	}

	public Bool getBool(FieldConstant<?> field) {
		return (Bool) FieldValues.convert(fields.get(field.getName()), Bool.class);
	}

	public Bool getBool(String fieldName) {
		return (Bool) FieldValues.convert(fields.get(fieldName.trim()), Bool.class);
	}

	public boolean contains(String fieldName) {
		return fields.containsKey(fieldName.trim());
	}

	public void putAll(DataElement other) {
		fields.putAll(other.fields);
		lists.putAll(other.lists);
	}

	public void putAll(Map<String, ?> values) {
		fields.putAll(values);
	}

	/** The fields by name, in the order they were put. */
	public Map<String, Object> getFields() {
		return Collections.unmodifiableMap(fields);
	}

	/** A row's attributes are its fields. */
	public Map<String, Object> getAttributes() {
		return getFields();
	}

	// Lists

	/** A new empty list of the name, kept in this element (its rows DataElements, or ListBodys as the caller takes it). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends DataElement> ItemList<T> newList(String listName) {
		ItemList<T> list = new ItemList<T>(listName);
		lists.put(list.getName(), (ItemList) list);
		return list;
	}

	public <T extends DataElement> ItemList<T> newList(ServiceListConstant listName) {
		return newList(listName.getName());
	}

	/** The list of the name; an empty one (kept) when there is none yet. */
	public ItemList<DataElement> getList(String listName) {
		ItemList<DataElement> list = lists.get(listName.trim());
		return list == null ? newList(listName) : list;
	}

	public ItemList<DataElement> getList(ServiceListConstant listName) {
		return getList(listName.getName());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addList(ItemList list) {
		lists.put(list.getName(), list);
	}

	/** Adds an element to the list of the name. */
	public void addElement(String listName, DataElement element) {
		getList(listName).add(element);
	}

	public void addElement(ServiceListConstant listName, DataElement element) {
		addElement(listName.getName(), element);
	}

	public Map<String, ItemList<DataElement>> getLists() {
		return Collections.unmodifiableMap(lists);
	}

	// What the request does with this element (list rows): A add, C change, D delete, blank none

	public String getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(String actionFlag) {
		this.actionFlag = actionFlag == null ? "" : actionFlag.trim();
	}

	public boolean isAdd() {
		return "A".equals(actionFlag);
	}

	public boolean isChange() {
		return "C".equals(actionFlag);
	}

	public boolean isDelete() {
		return "D".equals(actionFlag);
	}

	// The maintained entity's row

	public DataTransferObject getPrimaryRow() {
		return primaryRow;
	}

	public void setPrimaryRow(DataTransferObject primaryRow) {
		this.primaryRow = primaryRow;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		append(text, "");
		return text.toString();
	}

	/** Every field as "prefix" NAME=value, one a line, then each list row's fields as list.NAME.i.FIELD=value. */
	void append(StringBuilder text, String prefix) {
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			text.append(prefix).append(field.getKey()).append('=').append(FieldValues.text(field.getValue())).append('\n');
		}
		for (ItemList<DataElement> list : lists.values()) {
			int index = 0;
			for (DataElement row : list.getList()) {
				row.append(text, prefix + "list." + list.getName() + "." + index++ + ".");
			}
		}
	}
}
