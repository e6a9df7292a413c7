/*
 * Stand-in for the host framework: a condition on entity properties, built by the generated
 * property metadata (e.g. "reference is equal to its old value", negated). It records its parts.
 */
package com.norritec.base.api.changehandling;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Condition {

	private final String operator;
	private final List<Object> operands;

	public Condition(String operator, Object... operands) {
		this.operator = operator;
		this.operands = Collections.unmodifiableList(Arrays.asList(operands));
	}

	/** "=", "not", "and" or "or". */
	public String getOperator() {
		return operator;
	}

	public List<Object> getOperands() {
		return operands;
	}

	public Condition not() {
		return new Condition("not", this);
	}

	public Condition and(Condition other) {
		return new Condition("and", this, other);
	}

	public Condition or(Condition other) {
		return new Condition("or", this, other);
	}

	@Override
	public String toString() {
		return operator + operands;
	}
}
