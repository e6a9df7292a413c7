/*
 * Stand-in for the host framework: the definition of a page service's page, made from the
 * STRUCTURE its generated class declares: the header fields (STRUCTURE.HEADER), the body fields
 * and the body's lists (each nested list_X interface, whose "name" constant names the list, and
 * whose fields are the row's fields). A list whose hooks take a row of another list as its parent
 * (afterPopulateList_X's parent is the entity of afterPopulateElement_Y's rows) is a list of each row of that list.
 */
package com.norritec.base.support.pagemaintenance;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.norritec.base.support.service.constants.FieldConstant;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

public class PageDefinition {

	private final DataElementDefinition header = new DataElementDefinition("HEADER");
	private final DataElementDefinition body = new DataElementDefinition("BODY");

	/** The page of a page service class: the STRUCTURE interface found on it or a class above it. */
	public static PageDefinition of(Class<?> serviceClass) {
		PageDefinition definition = new PageDefinition();
		for (Class<?> type = serviceClass; type != null && type != Object.class; type = type.getSuperclass()) {
			for (Class<?> nested : type.getDeclaredClasses()) {
				if (nested.getSimpleName().equals("STRUCTURE")) {
					definition.read(nested, definition.body);
					definition.nestByHooks(serviceClass);
					return definition;
				}
			}
		}
		return definition;
	}

	private void read(Class<?> structure, DataElementDefinition element) {
		addFields(structure, element);
		for (Class<?> nested : structure.getDeclaredClasses()) {
			if (nested.getSimpleName().equals("HEADER")) {
				addFields(nested, header);
			} else if (nested.getSimpleName().startsWith("list_")) {
				String name = nested.getSimpleName().substring("list_".length());
				DataElementDefinition row = new DataElementDefinition(name);
				for (Field field : nested.getDeclaredFields()) {
					if (ServiceListConstant.class.isAssignableFrom(field.getType()) && Modifier.isStatic(field.getModifiers())) {
						try {
							field.setAccessible(true);
							name = ((ServiceListConstant) field.get(null)).getName();
						} catch (ReflectiveOperationException | RuntimeException e) {
							throw new IllegalStateException(e);
						}
					}
				}
				read(nested, row);
				element.getLists().add(new ListDefinition(name, row));
			}
		}
	}

	private void nestByHooks(Class<?> serviceClass) {
		for (ListDefinition list : new ArrayList<ListDefinition>(body.getLists())) {
			Class<?> parent = hookParameter(serviceClass, "afterPopulateList_" + list.getName(), 2);
			for (ListDefinition owner : body.getLists()) {
				if (parent != null && owner != list && parent == hookParameter(serviceClass, "afterPopulateElement_" + owner.getName(), 1)) {
					body.getLists().remove(list);
					owner.getElementDefinition().getLists().add(list);
					break;
				}
			}
		}
	}

	/** The type of the parameter of the typed hook of the name (not the private one that casts to it), or null. */
	private static Class<?> hookParameter(Class<?> serviceClass, String hook, int index) {
		for (Class<?> type = serviceClass; type != null && type != Object.class; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(hook) && !Modifier.isPrivate(method.getModifiers()) && method.getParameterCount() > index) {
					return method.getParameterTypes()[index];
				}
			}
		}
		return null;
	}

	private static void addFields(Class<?> type, DataElementDefinition element) {
		for (Field field : type.getDeclaredFields()) {
			if (FieldConstant.class.isAssignableFrom(field.getType()) && Modifier.isStatic(field.getModifiers())) {
				try {
					field.setAccessible(true);
					FieldConstant<?> constant = (FieldConstant<?>) field.get(null);
					element.getFieldNames().add(constant.getName());
					element.getFields().putIfAbsent(constant.getName(), constant);
					if (constant instanceof LookupField && field.getGenericType() instanceof ParameterizedType) {
						Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
						if (argument instanceof Class) {
							((LookupField<?>) constant).setLookupClass((Class<?>) argument);
						}
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					element.getFieldNames().add(field.getName());
				}
			}
		}
	}

	public DataElementDefinition getHeader() {
		return header;
	}

	public DataElementDefinition getBody() {
		return body;
	}
}
