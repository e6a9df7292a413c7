/*
 * Stand-in for the host framework: which maintenance extensions belong to the maintenance of an
 * entity. The host registers them in its configuration; the stand-in finds them by scanning the
 * built classes for subclasses of AbstractMaintenanceExtension and reading, in each one's code,
 * the DTO class it casts the primary row to (DataElement.getPrimaryRow() followed by a cast to
 * X_DTO, or getPrimaryRow().getId() followed by a cast to X_Id): that extension belongs to the
 * maintenance of entity X.
 */
package com.norritec.base.support.changehandlers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.context.ClassScanner;

import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

public final class MaintenanceExtensions {

	private static Map<String, List<Class<? extends AbstractMaintenanceExtension>>> byEntity;

	private MaintenanceExtensions() {
	}

	/** New instances of the extensions of the maintenance of the entity. */
	public static List<AbstractMaintenanceExtension> of(Class<?> entityInterface) {
		List<AbstractMaintenanceExtension> extensions = new ArrayList<AbstractMaintenanceExtension>();
		List<Class<? extends AbstractMaintenanceExtension>> types = registry().get(entityInterface.getName());
		if (types != null) {
			for (Class<? extends AbstractMaintenanceExtension> type : types) {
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
				for (String dto : primaryRowCasts(type)) {
					String entity = dto.substring(0, dto.length() - "_DTO".length());
					found.computeIfAbsent(entity, name -> new ArrayList<Class<? extends AbstractMaintenanceExtension>>()).add(type);
				}
			}
			byEntity = found;
		}
		return byEntity;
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
