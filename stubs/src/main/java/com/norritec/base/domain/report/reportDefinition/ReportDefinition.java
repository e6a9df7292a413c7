/*
 * Stand-in for the host framework: a report definition (CI_RPT_DEFN), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface ReportDefinition extends SimpleKeyedBusinessEntity<ReportDefinition> {

	public static final EntityProperties properties = new EntityProperties();

	public ReportDefinition_Id getId();

	public ReportDefinition_DTO getDTO();

	/** The report's template name for its language (CUST_SPECIFIC_FONT of CI_RPT_DEFN_L), or null. */
	public default String fetchLanguageCustomerSpecificFont() {
		return HostRows.languageText("CI_RPT_DEFN", "CUST_SPECIFIC_FONT", getId());
	}

	public static class EntityProperties extends PropertyHolder<ReportDefinition> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ReportDefinition> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ReportDefinition> id = new IdProperty<ReportDefinition>(this, "CI_RPT_DEFN", "CI_RPT_DEFN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_RPT_DEFN");
	}
}
