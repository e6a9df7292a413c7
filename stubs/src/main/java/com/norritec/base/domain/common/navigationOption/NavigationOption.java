/*
 * Stand-in for the host framework: a navigation option (CI_NAV_OPT), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface NavigationOption extends SimpleKeyedBusinessEntity<NavigationOption> {

	public static final EntityProperties properties = new EntityProperties();

	public NavigationOption_Id getId();

	public NavigationOption_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<NavigationOption> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<NavigationOption> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<NavigationOption> id = new IdProperty<NavigationOption>(this, "CI_NAV_OPT", "CI_NAV_OPT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_NAV_OPT");
	}
}
