/*
 * Stand-in for the host framework: the row of a bill cycle in its language table (CI_BILL_CYC_L),
 * keyed by the bill cycle (parent) and the language; object queries name it BillCycle_Language.
 */
package com.norritec.ccb.domain.admin.billCycle;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO;

public interface BillCycle_Language {

	public static final EntityProperties properties = new EntityProperties();

	public BillCycle_LanguageId getId();

	public String getDescription();

	/** Writes the DTO's language description into the row (adds the row when there is none). */
	public void setDTO(BillCycle_DTO dto);

	public static class EntityProperties extends PropertyHolder<BillCycle_Language> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCycle_Language> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillCycle> parent = new ManyToOnePropertyValue<BillCycle>(this, "parent", "CI_BILL_CYC_L", BillCycle.class, "BILL_CYC_CD");

		public final ManyToOnePropertyValue<Language> language = new ManyToOnePropertyValue<Language>(this, "language", "CI_BILL_CYC_L", Language.class, "LANGUAGE_CD");

		public final StringProperty description = new StringProperty(new SinglePropertyStaticMetadata(this, "description", "CI_BILL_CYC_L", "DESCR", false, 60, 0));

		public final IdProperty<BillCycle_Language> id = new IdProperty<BillCycle_Language>(this, "CI_BILL_CYC_L", "CI_BILL_CYC_L_PK", "CI");
	}
}
