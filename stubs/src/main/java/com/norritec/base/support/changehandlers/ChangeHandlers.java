/*
 * Stand-in for the host framework: runs the change handlers of an entity on each add, change and
 * delete of the store. The host registers them in its configuration; the stand-in finds them by
 * scanning the built classes for subclasses of AbstractChangeHandler, each keyed by its type
 * argument (a handler written without one is keyed by the entity its code, or the code of its
 * nested validations, casts to). For each handler of the entity: the validation rules it gives
 * are checked, then its handle hooks run; its prepare hooks run before the store writes.
 * install() hooks this into the store (EntityStore.LISTENERS); nothing runs while the session has
 * change handling disabled.
 */
package com.norritec.base.support.changehandlers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityStore;

import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ChangeHandlers implements EntityStore.Listener {

	private static final ChangeHandlers INSTANCE = new ChangeHandlers();
	private static Map<String, List<Class<? extends AbstractChangeHandler>>> byEntity;

	private ChangeHandlers() {
	}

	/** Hooks the change handlers into the store's writes (once). */
	public static synchronized void install() {
		if (!EntityStore.LISTENERS.contains(INSTANCE)) {
			EntityStore.LISTENERS.add(INSTANCE);
		}
	}

	@Override
	public void added(Object entity) {
		fire("add", entity, null);
	}

	@Override
	public void changed(Object entity, DataTransferObject<?> oldValues) {
		fire("change", entity, oldValues);
	}

	@Override
	public void deleted(Class<?> entityInterface, Id id) {
		AbstractDataTransferObject dto = (AbstractDataTransferObject) SessionHolder.getSession().createDTO(entityInterface);
		dto.setId(id);
		fireDelete(entityInterface, dto);
	}

	/** Runs the handlers of the entity's type after an add ("add", no old values) or a change ("change"). */
	public static void fire(String action, Object entity, DataTransferObject<?> oldValues) {
		if (entity == null || disabled()) {
			return;
		}
		Class<?> entityInterface = EntityStore.entityInterfaceOf(entity);
		ChangeDetail detail = new ChangeDetail(action, oldValues);
		for (AbstractChangeHandler handler : handlersOf(entityInterface)) {
			for (ValidationRule rule : rules(handler)) {
				rule.validate((BusinessEntity) entity, oldValues, detail);
			}
			if (detail.isAdd()) {
				handler.handleAdd((BusinessEntity) entity);
			} else {
				handler.handleChange((BusinessEntity) entity, oldValues);
			}
			handler.handleAddOrChange((BusinessEntity) entity, detail.isAdd() ? null : oldValues);
		}
	}

	/** Runs the handlers of the entity's type after a delete (the DTO holds the deleted row's values, or its key only). */
	public static void fireDelete(Class<?> entityInterface, DataTransferObject<?> deletedValues) {
		if (disabled()) {
			return;
		}
		ChangeDetail detail = new ChangeDetail("delete", deletedValues);
		for (AbstractChangeHandler handler : handlersOf(entityInterface)) {
			for (ValidationRule rule : rules(handler)) {
				rule.validate(null, deletedValues, detail);
			}
			handler.handleDelete(deletedValues);
		}
	}

	/** Runs prepareToAdd of the entity's handlers (before the store writes the new row). */
	@Override
	public void aboutToAdd(DataTransferObject<?> newValues) {
		if (disabled()) {
			return;
		}
		for (AbstractChangeHandler handler : handlersOf(EntityStore.entityInterfaceOf(newValues))) {
			handler.prepareToAdd(newValues);
		}
	}

	/** Runs prepareToChange of the entity's handlers (before the store writes the new values). */
	@Override
	public void aboutToChange(Object entity, DataTransferObject<?> newValues) {
		if (entity == null || disabled()) {
			return;
		}
		for (AbstractChangeHandler handler : handlersOf(EntityStore.entityInterfaceOf(entity))) {
			handler.prepareToChange((BusinessEntity) entity, newValues);
		}
	}

	private static boolean disabled() {
		Object session = SessionHolder.getSession();
		return session instanceof FrameworkSession && ((FrameworkSession) session).isChangeHandlingDisabled();
	}

	private static ValidationRule[] rules(AbstractChangeHandler handler) {
		ValidationRule[] rules = handler.getValidationRules();
		List<ValidationRule> present = new ArrayList<ValidationRule>();
		if (rules != null) {
			for (ValidationRule rule : rules) {
				if (rule != null) {
					present.add(rule);
				}
			}
		}
		return present.toArray(new ValidationRule[0]);
	}

	/** New instances of the handlers of the entity. */
	public static List<AbstractChangeHandler> handlersOf(Class<?> entityInterface) {
		List<AbstractChangeHandler> handlers = new ArrayList<AbstractChangeHandler>();
		List<Class<? extends AbstractChangeHandler>> types = entityInterface == null ? null : registry().get(entityInterface.getName());
		if (types != null) {
			for (Class<? extends AbstractChangeHandler> type : types) {
				try {
					java.lang.reflect.Constructor<? extends AbstractChangeHandler> constructor = type.getDeclaredConstructor();
					constructor.setAccessible(true);
					handlers.add(constructor.newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot make the change handler " + type.getName(), e);
				}
			}
		}
		return handlers;
	}

	/** Entity interface name -> its change handlers. */
	public static synchronized Map<String, List<Class<? extends AbstractChangeHandler>>> registry() {
		if (byEntity == null) {
			Map<String, List<Class<? extends AbstractChangeHandler>>> found = new LinkedHashMap<String, List<Class<? extends AbstractChangeHandler>>>();
			for (Class<? extends AbstractChangeHandler> type : ClassScanner.subclassesOf(AbstractChangeHandler.class)) {
				if (Modifier.isAbstract(type.getModifiers())) {
					continue;
				}
				String entity = entityOf(type);
				if (entity != null) {
					found.computeIfAbsent(entity, name -> new ArrayList<Class<? extends AbstractChangeHandler>>()).add(type);
				}
			}
			byEntity = found;
		}
		return byEntity;
	}

	/** The type argument of the handler's AbstractChangeHandler, else the first entity its code (or that of its nested validations) casts to. */
	static String entityOf(Class<?> type) {
		for (Class<?> current = type; current != null && current != AbstractChangeHandler.class; current = current.getSuperclass()) {
			Type superType = current.getGenericSuperclass();
			if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == AbstractChangeHandler.class) {
				Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
				if (argument instanceof Class) {
					return ((Class<?>) argument).getName();
				}
			}
		}
		Set<String> casts = casts(type);
		for (Class<?> nested : type.getDeclaredClasses()) {
			casts.addAll(casts(nested));
		}
		for (String cast : casts) {
			String name = cast.endsWith("_DTO") ? cast.substring(0, cast.length() - 4) : cast;
			try {
				Class<?> candidate = Class.forName(name, false, type.getClassLoader());
				if (candidate.isInterface() && EntityMetadata.isEntity(candidate)) {
					return name;
				}
			} catch (ClassNotFoundException | LinkageError e) {
				// not an entity
			}
		}
		return null;
	}

	private static Set<String> casts(Class<?> type) {
		Set<String> casts = new LinkedHashSet<String>();
		try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
			if (in != null) {
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					@Override
					public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
						return new MethodVisitor(Opcodes.ASM9) {
							@Override
							public void visitTypeInsn(int opcode, String typeName) {
								if (opcode == Opcodes.CHECKCAST) {
									casts.add(typeName.replace('/', '.'));
								}
							}
						};
					}
				}, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the class " + type.getName(), e);
		}
		return casts;
	}
}
