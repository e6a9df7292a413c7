package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * PreAudit Status.
 */
public class PreAuditStatusLookup_Gen extends AbstractRootLookup implements
		PreAuditStatusLookup {

	/**
	 * Returns itself typed as PreAuditStatusLookup for inherited code.
	 */
	@Deprecated
	protected PreAuditStatusLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column name padded to 30 characters: 16 letters plus 14 spaces. This class does not
		// override getFieldSize.
		return "PRE_AUDIT_STATUS              ";
	}

	/**
	 * Returns true if this instance is FAILED
	 */
	public boolean isFailed() {
		return this.equals(PreAuditStatusLookup.constants.FAILED);
	}

	/**
	 * Returns true if this instance is APPROVED
	 */
	public boolean isApproved() {
		return this.equals(PreAuditStatusLookup.constants.APPROVED);
	}

	/**
	 * Returns true if this instance is PENDING
	 */
	public boolean isPending() {
		return this.equals(PreAuditStatusLookup.constants.PENDING);
	}

	/**
	 * Returns true if this instance is PASSED
	 */
	public boolean isPassed() {
		return this.equals(PreAuditStatusLookup.constants.PASSED);
	}

	/**
	 * Returns true if this instance is REREAD
	 */
	public boolean isReread() {
		return this.equals(PreAuditStatusLookup.constants.REREAD);
	}
}
