/*
 * Stand-in for the host framework: a case status (CI_CASE_STATUS), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.StatusConditionLookup;
import com.norritec.ccb.domain.common.HostRows;

public interface CaseStatus extends CompositeKeyedBusinessEntity<CaseStatus> {

	public static final EntityProperties properties = new EntityProperties();

	public CaseStatus_Id getId();

	public BigInteger getSortSequence();

	public StatusConditionLookup getStatusCondition();

	public CaseType fetchIdCaseType();

	public String fetchIdStatus();

	public CaseStatus_DTO getDTO();

	/** The status's row in the language table CI_CASE_STATUS_L. */
	public default CaseStatus_Language fetchLanguageEntity() {
		String description = HostRows.languageDescription("CI_CASE_STATUS", getId());
		String label = HostRows.languageText("CI_CASE_STATUS", "STATUS_LBL", getId());
		return new CaseStatus_Language() {

			public String getDescription() {
				return description;
			}

			public String getStatusLabel() {
				return label;
			}
		};
	}

	/** The status label in the language table CI_CASE_STATUS_L. */
	public default String fetchLanguageStatusLabel() {
		return HostRows.languageText("CI_CASE_STATUS", "STATUS_LBL", getId());
	}

	public static class EntityProperties extends PropertyHolder<CaseStatus> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CaseStatus> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CaseType> caseType = new ManyToOnePropertyValue<CaseType>(this, "caseType", "CI_CASE_STATUS", CaseType.class, "CASE_TYPE_CD");

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "CI_CASE_STATUS", "CASE_STATUS_CD", true, 30, 0));

		public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sortSequence", "CI_CASE_STATUS", "SORT_SEQ5", false, 15, 0));

		public final LookupProperty<StatusConditionLookup> statusCondition = new LookupProperty<StatusConditionLookup>(new SinglePropertyStaticMetadata(this, "statusCondition", "CI_CASE_STATUS", "STATUS_COND_FLG", false, 30, 0));

		public final IdProperty<CaseStatus> id = new IdProperty<CaseStatus>(this, "CI_CASE_STATUS", "CI_CASE_STATUS_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE_STATUS");
	}
}
