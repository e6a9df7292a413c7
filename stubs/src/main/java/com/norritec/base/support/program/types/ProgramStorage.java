/*
 * Stand-in for the host framework: the storage of program records. A record interface's ref
 * methods, with their annotations (seq, length, digits, groups, occurs, redefines), lay out one
 * text storage; records, groups, array entries and fields are views of parts of it, so a group
 * move, a redefined view and the field itself always agree. Numbers are kept as their digits
 * (precision digits in all, the last scale of them decimals) and, when signed, a sign after them.
 */
package com.norritec.base.support.program.types;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.api.program.annotations.PlaceRecord;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.ProgramField;
import com.norritec.base.api.program.types.ProgramNumber;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.Stringer;

public final class ProgramStorage {

	enum Kind { STRING, NUMBER, GROUP, ARRAY }

	/** One ref method of a record interface and its place in the storage. */
	static final class Node {
		String method;
		String primaryName;
		Kind kind;
		int seq;
		int offset;
		int size;
		Class<?> type;
		Layout group;
		int count;
		int scale;
		boolean signed;
		boolean redefines;
		boolean filler;
		Annotation annotation;
	}

	static final class Layout {
		final List<Node> nodes = new ArrayList<Node>();
		final Map<String, Node> byMethod = new HashMap<String, Node>();
		int size;
	}

	private static final Map<Class<?>, Layout> LAYOUTS = new ConcurrentHashMap<Class<?>, Layout>();
	private static final Map<Integer, Layout> VARCHAR_LAYOUTS = new ConcurrentHashMap<Integer, Layout>();

	private ProgramStorage() {
	}

	public static <R> R newRecord(Class<R> type) {
		Layout layout = layout(type);
		char[] chars = new char[layout.size];
		R record = type.cast(view(type, layout, chars, 0));
		initialize(layout, chars, 0, true);
		return record;
	}

	/** A view of type T (a field type with other conditions) over the storage of the field. */
	public static <T> T view(ProgramField field, Class<T> type) {
		FieldImpl impl = (FieldImpl) ((Handler) Proxy.getInvocationHandler(field)).target;
		return type.cast(fieldProxy(type, impl.copy()));
	}

	/** The meaning of a text field's content (date, date-time, ...), from its annotation. */
	public static ExtendedStringFieldType extendedType(ProgramField field) {
		Object target = ((Handler) Proxy.getInvocationHandler(field)).target;
		return target instanceof FieldImpl ? ((FieldImpl) target).extendedType() : ExtendedStringFieldType.NONE;
	}

	// ----- layout

	static Layout layout(Class<?> type) {
		Layout layout = LAYOUTS.get(type);
		if (layout == null) {
			layout = buildLayout(type);
			LAYOUTS.put(type, layout);
		}
		return layout;
	}

	private static Layout varcharLayout(int length) {
		Layout layout = VARCHAR_LAYOUTS.get(length);
		if (layout == null) {
			layout = new Layout();
			Node size = new Node();
			size.method = "refLength";
			size.primaryName = "LENGTH";
			size.kind = Kind.NUMBER;
			size.size = 4;
			size.type = NumberField.class;
			size.annotation = null;
			Node value = new Node();
			value.method = "refValue";
			value.primaryName = "VALUE";
			value.kind = Kind.STRING;
			value.offset = 4;
			value.size = length;
			value.type = StringField.class;
			layout.nodes.add(size);
			layout.nodes.add(value);
			layout.byMethod.put(size.method, size);
			layout.byMethod.put(value.method, value);
			layout.size = 4 + length;
			VARCHAR_LAYOUTS.put(length, layout);
		}
		return layout;
	}

	/** The record whose fields come first in an entry that extends it (PlaceRecord on a field, not a group). */
	private static Class<?> placedRecord(Class<?> type) {
		for (Method method : type.getDeclaredMethods()) {
			PlaceRecord place = method.getAnnotation(PlaceRecord.class);
			if (place != null && method.getAnnotation(GroupRef.class) == null) {
				return place.records()[0];
			}
		}
		return null;
	}

	private static Layout buildLayout(Class<?> type) {
		Map<String, Method> chosen = new LinkedHashMap<String, Method>();
		Class<?> placed = placedRecord(type);
		for (Method method : type.getMethods()) {
			if (seq(method) < 0 || method.getParameterCount() > 0 || method.isBridge()) {
				continue;
			}
			if (placed != null && method.getDeclaringClass().isAssignableFrom(placed)) {
				continue;
			}
			Method before = chosen.get(method.getName());
			if (before == null || before.getDeclaringClass().isAssignableFrom(method.getDeclaringClass())
					&& before.getReturnType().isAssignableFrom(method.getReturnType())) {
				chosen.put(method.getName(), method);
			}
		}
		List<Method> methods = new ArrayList<Method>(chosen.values());
		methods.sort(Comparator.comparingInt(ProgramStorage::seq));
		Layout layout = new Layout();
		Map<String, Node> byName = new HashMap<String, Node>();
		int position = 0;
		if (placed != null) {
			Layout first = layout(placed);
			for (Node node : first.nodes) {
				layout.nodes.add(node);
				layout.byMethod.put(node.method, node);
				byName.put(node.primaryName, node);
			}
			layout.size = first.size;
			position = first.size;
		}
		for (Method method : methods) {
			Node node = new Node();
			node.method = method.getName();
			node.seq = seq(method);
			node.type = method.getReturnType();
			String redefines = "";
			StringFieldRef text = method.getAnnotation(StringFieldRef.class);
			NumberFieldRef number = method.getAnnotation(NumberFieldRef.class);
			GroupRef group = method.getAnnotation(GroupRef.class);
			ArrayFieldRef array = method.getAnnotation(ArrayFieldRef.class);
			VarCharBindGroupRef varchar = method.getAnnotation(VarCharBindGroupRef.class);
			if (text != null) {
				node.kind = Kind.STRING;
				node.primaryName = text.primaryName();
				node.size = text.length();
				node.filler = text.isFiller();
				redefines = text.redefines();
				node.annotation = text;
			} else if (number != null) {
				node.kind = Kind.NUMBER;
				node.primaryName = number.primaryName();
				int precision = number.precision();
				node.scale = number.scale();
				node.signed = number.signed() == Signed.TRUE;
				if (number.numberDescription() != Object.class) {
					try {
						precision = number.numberDescription().getField("PRECISION").getInt(null);
						node.scale = number.numberDescription().getField("SCALE").getInt(null);
						node.signed = number.numberDescription().getField("SIGNED").getBoolean(null);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("No digits in " + number.numberDescription(), e);
					}
				}
				node.size = Math.max(1, precision + (node.signed ? 1 : 0));
				node.annotation = number;
				redefines = number.redefines();
			} else if (group != null) {
				node.kind = Kind.GROUP;
				node.primaryName = group.primaryName();
				PlaceRecord place = method.getAnnotation(PlaceRecord.class);
				node.group = layout(place != null ? place.records()[0] : node.type);
				node.size = node.group.size;
				redefines = group.redefines();
			} else if (array != null) {
				node.kind = Kind.ARRAY;
				node.primaryName = array.primaryName();
				node.type = elementType(method);
				node.group = layout(node.type);
				node.count = array.maxSize();
				node.size = node.group.size * node.count;
			} else {
				node.kind = Kind.GROUP;
				node.primaryName = varchar.primaryName();
				node.group = varcharLayout(varchar.stringLength());
				node.size = node.group.size;
			}
			node.filler = node.filler || "FILLER".equals(node.primaryName);
			if (redefines.length() > 0 && byName.containsKey(redefines)) {
				node.redefines = true;
				node.offset = byName.get(redefines).offset;
			} else {
				node.offset = position;
				position += node.size;
			}
			layout.size = Math.max(layout.size, node.offset + node.size);
			byName.put(node.primaryName, node);
			layout.nodes.add(node);
			layout.byMethod.put(node.method, node);
		}
		return layout;
	}

	private static int seq(Method method) {
		StringFieldRef text = method.getAnnotation(StringFieldRef.class);
		if (text != null) {
			return text.seq();
		}
		NumberFieldRef number = method.getAnnotation(NumberFieldRef.class);
		if (number != null) {
			return number.seq();
		}
		GroupRef group = method.getAnnotation(GroupRef.class);
		if (group != null) {
			return group.seq();
		}
		ArrayFieldRef array = method.getAnnotation(ArrayFieldRef.class);
		if (array != null) {
			return array.seq();
		}
		VarCharBindGroupRef varchar = method.getAnnotation(VarCharBindGroupRef.class);
		return varchar != null ? varchar.seq() : -1;
	}

	private static Class<?> elementType(Method method) {
		Type type = method.getGenericReturnType();
		if (type instanceof ParameterizedType) {
			Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (argument instanceof Class) {
				return (Class<?>) argument;
			}
			if (argument instanceof ParameterizedType) {
				return (Class<?>) ((ParameterizedType) argument).getRawType();
			}
		}
		throw new IllegalStateException("No entry type of " + method);
	}

	static void initialize(Layout layout, char[] chars, int offset, boolean withDefaults) {
		for (Node node : layout.nodes) {
			if (node.redefines) {
				continue;
			}
			int at = offset + node.offset;
			switch (node.kind) {
			case STRING:
				Arrays.fill(chars, at, at + node.size, ' ');
				if (withDefaults && node.annotation instanceof StringFieldRef && ((StringFieldRef) node.annotation).defaultValue().length() > 0) {
					StringImpl.write(chars, at, node.size, unquote(((StringFieldRef) node.annotation).defaultValue()));
				}
				break;
			case NUMBER:
				NumberImpl number = new NumberImpl(chars, at, node);
				number.setValue(withDefaults && node.annotation != null ? ((NumberFieldRef) node.annotation).defaultValue() : 0L);
				break;
			case GROUP:
				initialize(node.group, chars, at, withDefaults);
				break;
			default:
				for (int i = 0; i < node.count; i++) {
					initialize(node.group, chars, at + i * node.group.size, withDefaults);
				}
			}
		}
	}

	private static String unquote(String value) {
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	// ----- views

	static Object view(Class<?> type, Layout layout, char[] chars, int offset) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				new Handler(new RecordImpl(layout, chars, offset)));
	}

	static Object fieldProxy(Class<?> type, FieldImpl impl) {
		Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Handler(impl));
		impl.self = proxy;
		return proxy;
	}

	static Object child(Node node, char[] chars, int offset) {
		int at = offset + node.offset;
		switch (node.kind) {
		case STRING:
			return fieldProxy(node.type, new StringImpl(chars, at, node.size, node));
		case NUMBER:
			return fieldProxy(node.type, new NumberImpl(chars, at, node));
		case GROUP:
			return view(node.type, node.group, chars, at);
		default:
			return new ArrayImpl(node, chars, at);
		}
	}

	static final class Handler implements InvocationHandler {
		final Object target;
		private final Map<String, Object> children = new HashMap<String, Object>();

		Handler(Object target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (method.getDeclaringClass() == Object.class) {
				if (name.equals("equals")) {
					return proxy == args[0];
				}
				if (name.equals("hashCode")) {
					return System.identityHashCode(proxy);
				}
				return target.toString();
			}
			StringFieldTester textTester = method.getAnnotation(StringFieldTester.class);
			if (textTester != null) {
				String value = ((StringImpl) target).getValue();
				for (String choice : textTester.values()) {
					if (StringImpl.compare(value, choice) == 0) {
						return true;
					}
				}
				return false;
			}
			StringFieldSetter textSetter = method.getAnnotation(StringFieldSetter.class);
			if (textSetter != null) {
				((StringImpl) target).setValue(textSetter.value());
				return null;
			}
			NumberFieldTester numberTester = method.getAnnotation(NumberFieldTester.class);
			if (numberTester != null) {
				BigDecimal value = ((NumberImpl) target).getValue();
				for (long choice : numberTester.values()) {
					if (value.compareTo(BigDecimal.valueOf(choice)) == 0) {
						return true;
					}
				}
				return false;
			}
			NumberFieldSetter numberSetter = method.getAnnotation(NumberFieldSetter.class);
			if (numberSetter != null) {
				((NumberImpl) target).setValue(numberSetter.value());
				return null;
			}
			if (target instanceof RecordImpl && (args == null || args.length == 0)) {
				RecordImpl record = (RecordImpl) target;
				Node node = record.layout.byMethod.get(name);
				if (node != null) {
					Object child = children.get(name);
					if (child == null) {
						child = child(node, record.chars, record.offset);
						children.put(name, child);
					}
					return child;
				}
			}
			if (method.isDefault()) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (!method.getDeclaringClass().isInstance(target)) {
				throw new UnsupportedOperationException(method.getDeclaringClass().getSimpleName() + "." + name
						+ " is not part of the stand-in's program records");
			}
			try {
				return method.invoke(target, args);
			} catch (java.lang.reflect.InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	// ----- the parts

	static final class RecordImpl implements Record {
		final Layout layout;
		final char[] chars;
		final int offset;

		RecordImpl(Layout layout, char[] chars, int offset) {
			this.layout = layout;
			this.chars = chars;
			this.offset = offset;
		}

		@Override
		public void initialize() {
			ProgramStorage.initialize(layout, chars, offset, false);
		}

		@Override
		public String getRawValue() {
			return new String(chars, offset, layout.size);
		}

		@Override
		public int getLength() {
			return layout.size;
		}

		@Override
		public void setRaw(Object value) {
			StringImpl.write(chars, offset, layout.size, ProgramValues.text(value));
		}

		@Override
		public void setValue(Object value) {
			setRaw(value);
		}

		@Override
		public boolean rawIsSpaces() {
			return getRawValue().trim().isEmpty();
		}

		@Override
		public void moveCorresponding(Object options, Record target, Object renames) {
			RecordImpl to = (RecordImpl) ((Handler) Proxy.getInvocationHandler(target)).target;
			for (Node node : layout.nodes) {
				if (node.filler || node.redefines || node.kind == Kind.ARRAY) {
					continue;
				}
				for (Node other : to.layout.nodes) {
					if (other.primaryName.equals(node.primaryName) && !other.redefines && other.kind == node.kind) {
						if (node.kind == Kind.GROUP) {
							new RecordImpl(node.group, chars, offset + node.offset)
									.moveCorresponding(null, (Record) view(Record.class, other.group, to.chars, to.offset + other.offset), null);
						} else if (node.kind == Kind.STRING) {
							new StringImpl(to.chars, to.offset + other.offset, other.size, other)
									.setValue(new String(chars, offset + node.offset, node.size));
						} else {
							new NumberImpl(to.chars, to.offset + other.offset, other)
									.setValue(new NumberImpl(chars, offset + node.offset, node).getValue());
						}
						break;
					}
				}
			}
		}

		/** name=value of each field with a value (fillers, redefined views and blank entries left out). */
		void dump(String prefix, List<String> lines) {
			for (Node node : layout.nodes) {
				if (node.filler || node.redefines) {
					continue;
				}
				int at = offset + node.offset;
				String name = prefix + node.primaryName;
				switch (node.kind) {
				case STRING:
					String text = new String(chars, at, node.size).replaceAll("\\s+$", "");
					if (!text.isEmpty()) {
						lines.add(name + "=" + text);
					}
					break;
				case NUMBER:
					BigDecimal number = new NumberImpl(chars, at, node).getValue();
					if (number.signum() != 0) {
						lines.add(name + "=" + number.toPlainString());
					}
					break;
				case GROUP:
					new RecordImpl(node.group, chars, at).dump(name + ".", lines);
					break;
				default:
					for (int i = 0; i < node.count; i++) {
						new RecordImpl(node.group, chars, at + i * node.group.size).dump(name + "." + (i + 1) + ".", lines);
					}
				}
			}
		}

		/** Sets the field named by a path of primary names (groups may be left out; entries by number). */
		boolean set(String[] path, int from, String value) {
			if (from == path.length) {
				return false;
			}
			for (Node node : layout.nodes) {
				int at = offset + node.offset;
				boolean match = node.primaryName.equalsIgnoreCase(path[from]);
				if (match && from == path.length - 1 && node.kind == Kind.STRING) {
					new StringImpl(chars, at, node.size, node).setValue(value);
					return true;
				}
				if (match && from == path.length - 1 && node.kind == Kind.NUMBER) {
					new NumberImpl(chars, at, node).setValue(value);
					return true;
				}
				if (node.kind == Kind.GROUP && new RecordImpl(node.group, chars, at).set(path, match ? from + 1 : from, value)) {
					return true;
				}
				if (node.kind == Kind.ARRAY && match && from + 1 < path.length && path[from + 1].matches("\\d+")) {
					int index = Integer.parseInt(path[from + 1]) - 1;
					if (new RecordImpl(node.group, chars, at + index * node.group.size).set(path, from + 2, value)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public String toString() {
			return getRawValue();
		}
	}

	/** name=value lines of a record's fields that hold a value. */
	public static List<String> dump(Record record) {
		List<String> lines = new ArrayList<String>();
		((RecordImpl) ((Handler) Proxy.getInvocationHandler(record)).target).dump("", lines);
		return lines;
	}

	/** The elementary fields of a record by primary name (inside groups too; fillers, redefined views and entries left out). */
	public static Map<String, Object> fields(Record record) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		RecordImpl impl = (RecordImpl) ((Handler) Proxy.getInvocationHandler(record)).target;
		collect(impl.layout, impl.chars, impl.offset, fields);
		return fields;
	}

	private static void collect(Layout layout, char[] chars, int offset, Map<String, Object> fields) {
		for (Node node : layout.nodes) {
			if (node.filler || node.redefines || node.kind == Kind.ARRAY) {
				continue;
			}
			if (node.kind == Kind.GROUP) {
				collect(node.group, chars, offset + node.offset, fields);
			} else if (!fields.containsKey(node.primaryName)) {
				fields.put(node.primaryName, child(node, chars, offset));
			}
		}
	}

	/** Sets a field of a record by its name (PRIMARY-NAME, or GROUP.NAME, ARRAY.1.NAME); false when none. */
	public static boolean set(Record record, String name, String value) {
		return ((RecordImpl) ((Handler) Proxy.getInvocationHandler(record)).target).set(name.split("\\."), 0, value);
	}

	static final class ArrayImpl implements ArrayField<Object> {
		private final Node node;
		private final char[] chars;
		private final int offset;
		private final Map<Integer, Object> entries = new HashMap<Integer, Object>();

		ArrayImpl(Node node, char[] chars, int offset) {
			this.node = node;
			this.chars = chars;
			this.offset = offset;
		}

		@Override
		public Object get(int index) {
			if (index < 1 || index > node.count) {
				throw new IndexOutOfBoundsException(node.primaryName + "(" + index + ") outside 1.." + node.count);
			}
			Object entry = entries.get(index);
			if (entry == null) {
				entry = view(node.type, node.group, chars, offset + (index - 1) * node.group.size);
				entries.put(index, entry);
			}
			return entry;
		}

		@Override
		public Object get(Object index) {
			return get(ProgramValues.number(index).intValue());
		}

		@Override
		public int size() {
			return node.count;
		}
	}

	abstract static class FieldImpl {
		final char[] chars;
		final int offset;
		final int length;
		final Node node;
		Object self;

		FieldImpl(char[] chars, int offset, int length, Node node) {
			this.chars = chars;
			this.offset = offset;
			this.length = length;
			this.node = node;
		}

		abstract FieldImpl copy();

		public String getRawValue() {
			return new String(chars, offset, length);
		}

		public int getLength() {
			return length;
		}

		public void setRaw(Object value) {
			StringImpl.write(chars, offset, length, ProgramValues.text(value));
		}

		public boolean rawIsSpaces() {
			return getRawValue().trim().isEmpty();
		}

		public void rawSetSpaces() {
			Arrays.fill(chars, offset, offset + length, ' ');
		}

		public boolean rawIsZeros() {
			return getRawValue().matches("0+");
		}

		public boolean rawEqualTo(Object value) {
			return StringImpl.compare(getRawValue(), ProgramValues.text(value)) == 0;
		}

		public boolean rawLessThan(Object value) {
			return StringImpl.compare(getRawValue(), ProgramValues.text(value)) < 0;
		}

		/** The meaning of a text field's content (date, date-time, ...); a field bound to SQL as a date-time is one. */
		public ExtendedStringFieldType extendedType() {
			if (node == null || !(node.annotation instanceof StringFieldRef)) {
				return ExtendedStringFieldType.NONE;
			}
			StringFieldRef ref = (StringFieldRef) node.annotation;
			return ref.extendedType() == ExtendedStringFieldType.NONE && ref.extendedSQLType() == ExtendedSQLStringFieldType.DATE_TIME
					? ExtendedStringFieldType.DATE_TIME : ref.extendedType();
		}
	}

	static final class StringImpl extends FieldImpl implements StringField {

		StringImpl(char[] chars, int offset, int length, Node node) {
			super(chars, offset, length, node);
		}

		@Override
		FieldImpl copy() {
			return new StringImpl(chars, offset, length, node);
		}

		static void write(char[] chars, int offset, int length, String value) {
			for (int i = 0; i < length; i++) {
				chars[offset + i] = i < value.length() ? value.charAt(i) : ' ';
			}
		}

		/** Text comparison with the shorter side padded with spaces. */
		static int compare(String a, String b) {
			int length = Math.max(a.length(), b.length());
			for (int i = 0; i < length; i++) {
				char x = i < a.length() ? a.charAt(i) : ' ';
				char y = i < b.length() ? b.charAt(i) : ' ';
				if (x != y) {
					return x < y ? -1 : 1;
				}
			}
			return 0;
		}

		@Override
		public String getValue() {
			return getRawValue();
		}

		@Override
		public void setValue(Object value) {
			write(chars, offset, length, ProgramValues.text(value));
		}

		@Override
		public String getTrimmedValue() {
			return getValue().trim();
		}

		@Override
		public String getRightTrimmedStringValue() {
			return getValue().replaceAll("\\s+$", "");
		}

		@Override
		public boolean isSpaces() {
			return rawIsSpaces();
		}

		@Override
		public void setToSpaces() {
			Arrays.fill(chars, offset, offset + length, ' ');
		}

		@Override
		public void initialize() {
			setToSpaces();
		}

		private int compareTo(Object value) {
			return compare(getValue(), ProgramValues.text(value));
		}

		@Override
		public boolean equalTo(Object value) {
			return compareTo(value) == 0;
		}

		@Override
		public boolean greaterThan(Object value) {
			return compareTo(value) > 0;
		}

		@Override
		public boolean greaterThanOrEqualTo(Object value) {
			return compareTo(value) >= 0;
		}

		@Override
		public boolean lessThan(Object value) {
			return compareTo(value) < 0;
		}

		@Override
		public boolean lessThanOrEqualTo(Object value) {
			return compareTo(value) <= 0;
		}

		@Override
		public StringField subpart(Object start, Object partLength) {
			int from = ProgramValues.number(start).intValue();
			int length = ProgramValues.number(partLength).intValue();
			return (StringField) fieldProxy(StringField.class, new StringImpl(chars, offset + from - 1, length, null));
		}

		@Override
		public Stringer createStringer() {
			return new Stringer((StringField) self);
		}

		@Override
		public Inspector createInspector() {
			return new Inspector((StringField) self);
		}

		@Override
		public String toString() {
			return getValue();
		}
	}

	static final class NumberImpl extends FieldImpl implements NumberField {
		private final int scale;
		private final boolean signed;

		NumberImpl(char[] chars, int offset, Node node) {
			super(chars, offset, node.size, node);
			this.scale = node.scale;
			this.signed = node.signed;
		}

		@Override
		FieldImpl copy() {
			return new NumberImpl(chars, offset, node);
		}

		/** The digits with the sign (kept after them) in front. */
		private String signedDigits() {
			String raw = getRawValue().trim();
			if (signed && raw.length() > 1 && (raw.endsWith("+") || raw.endsWith("-"))) {
				return raw.charAt(raw.length() - 1) + raw.substring(0, raw.length() - 1);
			}
			return raw;
		}

		@Override
		public BigDecimal getValue() {
			try {
				return new BigDecimal(new BigInteger(signedDigits()), scale);
			} catch (NumberFormatException e) {
				return BigDecimal.ZERO;
			}
		}

		@Override
		public int getIntValue() {
			return getValue().intValue();
		}

		@Override
		public long getLongValue() {
			return getValue().longValue();
		}

		@Override
		public void setValue(Object value) {
			BigDecimal number = ProgramValues.number(value).setScale(scale, RoundingMode.DOWN);
			BigInteger digits = number.unscaledValue().abs();
			int width = length - (signed ? 1 : 0);
			String text = digits.toString();
			if (text.length() > width) {
				text = text.substring(text.length() - width);
			}
			StringBuilder raw = new StringBuilder();
			for (int i = text.length(); i < width; i++) {
				raw.append('0');
			}
			raw.append(text);
			if (signed) {
				raw.append(number.signum() < 0 ? '-' : '+');
			}
			StringImpl.write(chars, offset, length, raw.toString());
		}

		@Override
		public void setToZero() {
			setValue(0L);
		}

		@Override
		public void initialize() {
			setToZero();
		}

		@Override
		public boolean isZero() {
			return getValue().signum() == 0;
		}

		@Override
		public boolean isNumeric() {
			try {
				new BigInteger(signedDigits());
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public StringField subpart(Object start) {
			int from = ProgramValues.number(start).intValue();
			return (StringField) fieldProxy(StringField.class, new StringImpl(chars, offset + from - 1, length - from + 1, null));
		}

		@Override
		public ProgramNumber add(Object value) {
			return new ProgramNumber(getValue()).add(value);
		}

		@Override
		public ProgramNumber subtract(Object value) {
			return new ProgramNumber(getValue()).subtract(value);
		}

		@Override
		public ProgramNumber multiply(Object value) {
			return new ProgramNumber(getValue()).multiply(value);
		}

		@Override
		public ProgramNumber divide(Object value) {
			return new ProgramNumber(getValue()).divide(value);
		}

		@Override
		public ProgramNumber abs() {
			return new ProgramNumber(getValue().abs());
		}

		@Override
		public void setValueRounded(Object value) {
			setValue(ProgramValues.number(value).setScale(scale, RoundingMode.HALF_UP));
		}

		@Override
		public void increment() {
			setValue(getValue().add(BigDecimal.ONE));
		}

		@Override
		public void incrementBy(Object value) {
			setValue(getValue().add(ProgramValues.number(value)));
		}

		@Override
		public void decrement() {
			setValue(getValue().subtract(BigDecimal.ONE));
		}

		private int compareTo(Object value) {
			return getValue().compareTo(ProgramValues.number(value));
		}

		@Override
		public boolean equalTo(Object value) {
			return compareTo(value) == 0;
		}

		@Override
		public boolean greaterThan(Object value) {
			return compareTo(value) > 0;
		}

		@Override
		public boolean greaterThanOrEqualTo(Object value) {
			return compareTo(value) >= 0;
		}

		@Override
		public boolean lessThan(Object value) {
			return compareTo(value) < 0;
		}

		@Override
		public boolean lessThanOrEqualTo(Object value) {
			return compareTo(value) <= 0;
		}

		@Override
		public String toString() {
			return getValue().toPlainString();
		}
	}
}
