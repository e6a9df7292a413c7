/*
 * Stand-in for the host framework: which maintenance extensions belong to the maintenance of an
 * entity. The host registers them in its configuration; the stand-in finds them by scanning the
 * built classes for subclasses of AbstractMaintenanceExtension. An extension belongs to the entity
 * of the page it extends: its generated STRUCTURE names the page's row fields, the primary row's
 * first, and the entity is the one keyed by those whose table has the most of them. An extension whose
 * STRUCTURE names no row field belongs to the entity X of the DTO class its code casts the primary
 * row to (DataElement.getPrimaryRow() followed by a cast to X_DTO, or getPrimaryRow().getId()
 * followed by a cast to X_Id).
 * An entity's extensions extend one page when their STRUCTUREs share most of their page fields (the
 * fields that are no row fields). The host's maintenance of the entity runs its own page: the one
 * whose HEADER holds the entity's key with the fewest page fields, with the extensions that have no
 * STRUCTURE. Another page over the entity (the item replicator, keyed by the item too, adds the
 * copies' count and numbering) runs when it is named by one of its extensions.
 */
package com.norritec.base.support.changehandlers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.service.constants.FieldConstant;

import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

public final class MaintenanceExtensions {

	private static Map<String, List<Class<? extends AbstractMaintenanceExtension>>> byEntity;
	private static List<Class<?>> entities;

	private MaintenanceExtensions() {
	}

	/** New instances of the extensions of the maintenance of the entity (its own page). */
	public static List<AbstractMaintenanceExtension> of(Class<?> entityInterface) {
		return of(entityInterface, null);
	}

	/** New instances of the extensions of the page over the entity that the extension named extends (null: its own page). */
	public static List<AbstractMaintenanceExtension> of(Class<?> entityInterface, String page) {
		List<AbstractMaintenanceExtension> extensions = new ArrayList<AbstractMaintenanceExtension>();
		List<Class<? extends AbstractMaintenanceExtension>> types = registry().get(entityInterface.getName());
		Class<?> named = null;
		for (Class<?> type : types == null ? new ArrayList<Class<?>>() : types) {
			if (page == null ? isKeyedBy(type, EntityMetadata.of(entityInterface).keyColumns())
					&& (named == null || pageFields(type, false).size() < pageFields(named, false).size())
					: type.getSimpleName().equals(page) || type.getName().equals(page)) {
				named = type;
			}
		}
		if (page != null && named == null) {
			throw new IllegalArgumentException("No maintenance extension " + page + " of " + entityInterface.getSimpleName());
		}
		if (types != null) {
			for (Class<? extends AbstractMaintenanceExtension> type : types) {
				if (named != null && !onePage(type, named) && !(page == null && pageFields(type, false).isEmpty())) {
					continue;
				}
				try {
					extensions.add(type.getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot make the maintenance extension " + type.getName(), e);
				}
			}
		}
		return extensions;
	}

	/** Entity interface name -> its extensions. */
	public static synchronized Map<String, List<Class<? extends AbstractMaintenanceExtension>>> registry() {
		if (byEntity == null) {
			Map<String, List<Class<? extends AbstractMaintenanceExtension>>> found = new LinkedHashMap<String, List<Class<? extends AbstractMaintenanceExtension>>>();
			for (Class<? extends AbstractMaintenanceExtension> type : ClassScanner.subclassesOf(AbstractMaintenanceExtension.class)) {
				if (Modifier.isAbstract(type.getModifiers())) {
					continue;
				}
				Class<?> page = pageEntity(type);
				Set<String> entities = new LinkedHashSet<String>();
				if (page != null) {
					entities.add(page.getName());
				} else {
					for (String dto : primaryRowCasts(type)) {
						entities.add(dto.substring(0, dto.length() - "_DTO".length()));
					}
				}
				for (String entity : entities) {
					found.computeIfAbsent(entity, name -> new ArrayList<Class<? extends AbstractMaintenanceExtension>>()).add(type);
				}
			}
			byEntity = found;
		}
		return byEntity;
	}

	/**
	 * The entity of the page the extension's STRUCTURE describes, or null: the page's primary row
	 * has the first row fields, up to those of a joined table (whose names that repeat get a digit:
	 * MTR_ID2, VERSION2); the entity is keyed by primary row fields and its table has the most of them.
	 */
	static Class<?> pageEntity(Class<?> type) {
		List<String> rowFields = new ArrayList<String>();
		for (Class<?> c = type; c != null && rowFields.isEmpty(); c = c.getSuperclass()) {
			for (Class<?> structure : c.getDeclaredClasses()) {
				if (structure.getSimpleName().equals("STRUCTURE")) {
					for (String name : fieldNames(structure, true)) {
						if (rowFields.contains(name.replaceAll("\\d+$", "")) && !rowFields.contains(name)) {
							break;
						}
						rowFields.add(name);
					}
				}
			}
		}
		Class<?> best = null;
		int bestCount = 0;
		for (Class<?> entity : rowFields.isEmpty() ? new ArrayList<Class<?>>() : entities()) {
			EntityMetadata metadata = EntityMetadata.of(entity);
			Set<String> columns = new HashSet<String>(metadata.keyColumns());
			if (columns.isEmpty() || !rowFields.containsAll(columns)) {
				continue;
			}
			for (PropertyInfo property : metadata.properties().values()) {
				if (property.kind() != PropertyInfo.Kind.CHILDREN) {
					columns.addAll(metadata.columnsOf(property.name()));
				}
			}
			columns.retainAll(rowFields);
			if (columns.size() > bestCount) {
				best = entity;
				bestCount = columns.size();
			}
		}
		return best;
	}

	/** Both extend one page: their page fields are the same for the most part. */
	private static boolean onePage(Class<?> type, Class<?> other) {
		Set<String> fields = new HashSet<String>(pageFields(type, false));
		List<String> otherFields = pageFields(other, false);
		Set<String> common = new HashSet<String>(otherFields);
		common.retainAll(fields);
		return type == other || 2 * common.size() > Math.max(fields.size(), otherFields.size());
	}

	/** The page's HEADER holds the key columns. */
	private static boolean isKeyedBy(Class<?> type, List<String> keyColumns) {
		List<String> header = pageFields(type, true);
		return !header.isEmpty() && header.containsAll(keyColumns);
	}

	/** The fields (no row fields) of the extension's STRUCTURE, or of its HEADER. */
	private static List<String> pageFields(Class<?> type, boolean header) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Class<?> structure : c.getDeclaredClasses()) {
				if (structure.getSimpleName().equals("STRUCTURE")) {
					for (Class<?> headerFields : structure.getDeclaredClasses()) {
						if (header && headerFields.getSimpleName().equals("HEADER")) {
							return fieldNames(headerFields, false);
						}
					}
					return header ? new ArrayList<String>() : fieldNames(structure, false);
				}
			}
		}
		return new ArrayList<String>();
	}

	/** The names of the row field (or other field) constants the interface declares, in their order. */
	private static List<String> fieldNames(Class<?> constants, boolean rowFields) {
		List<String> names = new ArrayList<String>();
		for (Field field : constants.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && FieldConstant.class.isAssignableFrom(field.getType())
					&& field.getType().getSimpleName().endsWith("RowField") == rowFields) {
				try {
					field.setAccessible(true);
					names.add(((FieldConstant<?>) field.get(null)).getName());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("Cannot read the field " + field, e);
				}
			}
		}
		return names;
	}

	/** Every built entity interface (an entity X comes with its key class X_Id). */
	private static synchronized List<Class<?>> entities() {
		if (entities == null) {
			List<Class<?>> found = new ArrayList<Class<?>>();
			Set<String> names = new HashSet<String>(ClassScanner.classNames());
			for (String name : ClassScanner.classNames()) {
				String entity = name.substring(0, name.length() - "_Id".length());
				if (!name.endsWith("_Id") || !names.contains(entity)) {
					continue;
				}
				try {
					Class<?> c = Class.forName(entity, false, MaintenanceExtensions.class.getClassLoader());
					if (c.isInterface() && EntityMetadata.isEntity(c)) {
						EntityMetadata.of(c).keyColumns();
						found.add(c);
					}
				} catch (ClassNotFoundException | LinkageError | RuntimeException e) {
					// not an entity, or one whose metadata is not built
				}
			}
			entities = found;
		}
		return entities;
	}

	/** The X_DTO (or X_Id) classes the class's code casts the result of getPrimaryRow() (or getPrimaryRow().getId()) to. */
	static Set<String> primaryRowCasts(Class<?> type) {
		Set<String> casts = new LinkedHashSet<String>();
		try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
			if (in == null) {
				return casts;
			}
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
					return new MethodVisitor(Opcodes.ASM9) {
						private boolean afterPrimaryRow;
						private boolean afterPrimaryRowId;

						@Override
						public void visitMethodInsn(int opcode, String owner, String method, String methodDescriptor, boolean isInterface) {
							afterPrimaryRowId = afterPrimaryRow && method.equals("getId");
							afterPrimaryRow = method.equals("getPrimaryRow");
						}

						@Override
						public void visitTypeInsn(int opcode, String typeName) {
							if (afterPrimaryRowId && opcode == Opcodes.CHECKCAST && typeName.endsWith("_Id")) {
								casts.add(typeName.substring(0, typeName.length() - "_Id".length()).replace('/', '.') + "_DTO");
							}
							afterPrimaryRowId = false;
							if (afterPrimaryRow && opcode == Opcodes.CHECKCAST) {
								if (typeName.endsWith("_DTO")) {
									casts.add(typeName.replace('/', '.'));
									afterPrimaryRow = false;
								}
								return;
							}
							afterPrimaryRow = false;
						}

						@Override
						public void visitVarInsn(int opcode, int var) {
							afterPrimaryRow = false;
							afterPrimaryRowId = false;
						}

						@Override
						public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
							afterPrimaryRow = false;
							afterPrimaryRowId = false;
						}
					};
				}
			}, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the class " + type.getName(), e);
		}
		return casts;
	}
}
