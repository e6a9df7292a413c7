/*
 * Stand-in for the host framework: an user navigation link (SC_USER_NAV_LINK), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface UserNavigationLink extends CompositeKeyedBusinessEntity<UserNavigationLink> {

	public static final EntityProperties properties = new EntityProperties();

	public UserNavigationLink_Id getId();

	public UserNavigationLink_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserNavigationLink> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UserNavigationLink> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<User> user = new ManyToOnePropertyValue<User>(this, "user", "SC_USER_NAV_LINK", User.class, "USER_ID");

		public final ManyToOnePropertyValue<NavigationOption> navigationOption = new ManyToOnePropertyValue<NavigationOption>(this, "navigationOption", "SC_USER_NAV_LINK", NavigationOption.class, "NAV_OPT_CD");

		public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sortSequence", "SC_USER_NAV_LINK", "SORT_SEQ", false, 15, 0));

		public final IdProperty<UserNavigationLink> id = new IdProperty<UserNavigationLink>(this, "SC_USER_NAV_LINK", "SC_USER_NAV_LINK_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USER_NAV_LINK");
	}
}
