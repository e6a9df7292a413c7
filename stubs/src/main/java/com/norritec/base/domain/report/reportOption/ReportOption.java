/*
 * Stand-in for the host framework: a report option (CI_RPT_OPT), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.report.reportOption;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ReportOption extends SimpleKeyedBusinessEntity<ReportOption> {

	public static final EntityProperties properties = new EntityProperties();

	public ReportOption_Id getId();

	public String getValue();

	public ReportOption_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ReportOption> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ReportOption> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CI_RPT_OPT", "VALUE", false, 4000, 0));

		public final IdProperty<ReportOption> id = new IdProperty<ReportOption>(this, "CI_RPT_OPT", "CI_RPT_OPT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_RPT_OPT");
	}
}
