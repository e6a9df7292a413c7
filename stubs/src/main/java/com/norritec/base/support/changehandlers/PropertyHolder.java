/*
 * Stand-in for the host framework: the static property metadata of an entity (X.properties), or
 * the same reached through a reference from another entity.
 */
package com.norritec.base.support.changehandlers;

import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Property;

@SuppressWarnings("rawtypes")
public class PropertyHolder<T> {

	private final Property<T> referencingProperty;

	public PropertyHolder(Property<T> referencingProperty) {
		this.referencingProperty = referencingProperty;
	}

	/** The reference this holder was reached through, or null for X.properties. */
	public Property<T> getReferencingProperty() {
		return referencingProperty;
	}

	/** The entity interface whose properties these are. */
	public Class<?> getEntityInterface() {
		return getClass().getEnclosingClass();
	}

	public String getEntityName() {
		Class<?> entity = getEntityInterface();
		return entity == null ? null : Introspector.decapitalize(entity.getSimpleName());
	}

	/** Every property: the public instance fields that hold one. */
	public Property[] getAllProperties() {
		List<Property> all = new ArrayList<Property>();
		for (Field field : getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && Property.class.isAssignableFrom(field.getType())) {
				try {
					all.add((Property) field.get(this));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return all.toArray(new Property[0]);
	}
}
