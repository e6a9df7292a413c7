/*
 * Stand-in for the host framework: base of the generated child lists (and of the host entities'
 * lists). The children are the rows of the child table whose reference to the owner holds the
 * owner's key; they are read when the list is first used, and again after a row of the child
 * table was inserted (a child made by its DTO's newEntity is in its owner's list). Adding a child
 * inserts its row (through its DTO's newEntity), removing it deletes the row.
 */
package com.norritec.base.support.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityStore;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractEntityList<T> implements SimpleEntityList<T>, EntityList {

	/** The rows inserted so far of each table. */
	private static final Map<String, Long> INSERTS = new ConcurrentHashMap<String, Long>();

	static {
		// first, so that the change handlers of the insert see the child in its owner's list
		EntityStore.LISTENERS.add(0, new EntityStore.Listener() {

			public void added(Object entity) {
				Class<?> entityInterface = EntityStore.entityInterfaceOf(entity);
				if (entityInterface != null) {
					INSERTS.merge(EntityMetadata.of(entityInterface).tableName(), 1L, Long::sum);
				}
			}

			public void changed(Object entity, DataTransferObject<?> oldValues) {
			}

			public void deleted(Class<?> entityInterface, Id id) {
			}
		});
	}

	private final Object abstractOwner;
	private Set<T> children;
	private Class<T> childInterface;
	private boolean loaded;
	private long inserts;

	public AbstractEntityList(BusinessEntity abstractOwner, Set<T> theSet) {
		this((Object) abstractOwner, theSet, null);
	}

	/** A list of a host entity's children, of the given child entity interface. */
	public AbstractEntityList(Object abstractOwner, Set<T> theSet, Class<T> childInterface) {
		this.abstractOwner = abstractOwner;
		this.children = theSet == null ? new LinkedHashSet<T>() : theSet;
		this.childInterface = childInterface;
	}

	public Object getAbstractOwner() {
		return abstractOwner;
	}

	/** The child entity interface: given, or the type argument of the generated list class. */
	public Class<T> getChildInterface() {
		if (childInterface == null) {
			for (Class<?> c = getClass(); c != null && childInterface == null; c = c.getSuperclass()) {
				Type type = c.getGenericSuperclass();
				if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == AbstractEntityList.class) {
					Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
					if (argument instanceof Class) {
						childInterface = (Class<T>) argument;
					}
				}
			}
		}
		return childInterface;
	}

	private Set<T> children() {
		long inserted = getChildInterface() == null ? 0 : INSERTS.getOrDefault(EntityMetadata.of(getChildInterface()).tableName(), 0L);
		if (!loaded || inserts != inserted) {
			loaded = true;
			inserts = inserted;
			children.clear();
			children.addAll(EntityStore.loadChildren(abstractOwner, getChildInterface()));
		}
		return children;
	}

	public void updateRawList(Set newSet) {
		this.children = newSet == null ? new LinkedHashSet<T>() : newSet;
		this.loaded = false;
	}

	public Iterator<T> iterator() {
		return Collections.unmodifiableSet(new LinkedHashSet<T>(children())).iterator();
	}

	public int size() {
		return children().size();
	}

	public boolean isEmpty() {
		return children().isEmpty();
	}

	public boolean contains(Object child) {
		return children().contains(child);
	}

	public Set<T> asSet() {
		return new LinkedHashSet<T>(children());
	}

	/** The child's row was inserted by its DTO's newEntity; the list now holds it. */
	protected boolean safeAdd(T child) {
		return child != null && children().add(child);
	}

	/** Deletes the child's row. */
	protected boolean safeRemove(T child) {
		if (child == null) {
			return false;
		}
		boolean held = children().remove(child);
		((BusinessEntity) child).delete();
		return held;
	}

	public T add(DataTransferObject<T> child) {
		T entity = child.newEntity();
		safeAdd(entity);
		return entity;
	}

	public boolean add(T child) {
		return safeAdd(child);
	}

	public boolean remove(T child) {
		return safeRemove(child);
	}

	public boolean remove(EntityId childId) {
		return childId != null && safeRemove((T) childId.getEntity());
	}

	public ListFilter<T> createFilter(String whereClause) {
		return createFilter(whereClause, null);
	}

	public ListFilter<T> createFilter(String whereClause, String name) {
		return EntityStore.createListFilter(abstractOwner, getChildInterface(), whereClause);
	}

	@Override
	public String toString() {
		return String.valueOf(children());
	}
}
