/*
 * Stand-in for the host framework: a named list of a page (its rows are DataElements).
 */
package com.norritec.base.api.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.norritec.shared.environ.ServiceListConstant;

@SuppressWarnings("unchecked")
public class ItemList<T> implements Iterable<T> {

	private String name;
	private final List<T> items = new ArrayList<T>();

	public ItemList() {
	}

	public ItemList(String name) {
		setName(name);
	}

	public ItemList(ServiceListConstant name) {
		this(name.getName());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name == null ? null : name.trim();
	}

	public void setName(ServiceListConstant name) {
		setName(name.getName());
	}

	public List<T> getList() {
		return items;
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public boolean add(T item) {
		return items.add(item);
	}

	public void addElement(T item) {
		items.add(item);
	}

	public void append(T item) {
		items.add(item);
	}

	/** Adds the rows of the other list to this one. */
	public void append(ItemList<? extends T> other) {
		items.addAll(other.items);
	}

	/** Adds the rows of the other list to this one. */
	public void concat(ItemList<? extends T> other) {
		items.addAll(other.items);
	}

	public void addAll(Collection<? extends T> other) {
		items.addAll(other);
	}

	/** A new row, added to the list. */
	public DataElement newDataElement() {
		DataElement element = new DataElement();
		items.add((T) element);
		return element;
	}

	/** A new row, added to the list. */
	public ListBody newListBody() {
		ListBody element = new ListBody();
		items.add((T) element);
		return element;
	}

	@Override
	public String toString() {
		return name + items;
	}
}
