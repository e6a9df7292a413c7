/*
 * Stand-in for the host framework: key of a lookup value's row in its language table: the lookup
 * value and the language.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.domain.common.language.Language_Id;

public class LookupValue_LanguageId {

	private final LookupValue_Id parentId;
	private final Language_Id languageId;

	public LookupValue_LanguageId(LookupValue_Id parentId, Language_Id languageId) {
		this.parentId = parentId;
		this.languageId = languageId;
	}

	/** The lookup value, or null when it has no row. */
	public LookupValue getParent() {
		return parentId == null ? null : parentId.getEntity();
	}

	public Language_Id getLanguageId() {
		return languageId;
	}
}
