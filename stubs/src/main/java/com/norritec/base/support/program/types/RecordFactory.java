/*
 * Stand-in for the host framework: makes program records of a record interface (storage laid out
 * from the interface's field annotations, default values set).
 */
package com.norritec.base.support.program.types;

public class RecordFactory<R> {

	private final Class<R> type;

	private RecordFactory(Class<R> type) {
		this.type = type;
	}

	public static <R> RecordFactory<R> getFactory(Class<R> type) {
		return new RecordFactory<R>(type);
	}

	public R newInstance() {
		return ProgramStorage.newRecord(type);
	}

	/** A record of the program's run, set to its defaults (the key names the record the program caches). */
	public R getCachedInstance(RecordCacheKey key) {
		return newInstance();
	}

	/** The key of a record a program caches. */
	public static final class RecordCacheKey {
	}
}
