/*
 * Stand-in for the host framework: a data access user (CI_DAR_USR), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DataAccessUser extends CompositeKeyedBusinessEntity<DataAccessUser> {

	public static final EntityProperties properties = new EntityProperties();

	public DataAccessUser_Id getId();

	public DataAccessUser_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DataAccessUser> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DataAccessUser> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<User> user = new ManyToOnePropertyValue<User>(this, "user", "CI_DAR_USR", User.class, "USER_ID");

		public final ManyToOnePropertyValue<DataAccessRole> dataAccessRole = new ManyToOnePropertyValue<DataAccessRole>(this, "dataAccessRole", "CI_DAR_USR", DataAccessRole.class, "DAR_CD");

		public final DateProperty expireDate = new DateProperty(new SinglePropertyStaticMetadata(this, "expireDate", "CI_DAR_USR", "EXPIRE_DT", false, 10, 0));

		public final IdProperty<DataAccessUser> id = new IdProperty<DataAccessUser>(this, "CI_DAR_USR", "CI_DAR_USR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DAR_USR");
	}
}
