/*
 * Stand-in for the host framework: a collection class (CI_COLL_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.collectionClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CollectionClass extends SimpleKeyedBusinessEntity<CollectionClass> {

	public static final EntityProperties properties = new EntityProperties();

	public CollectionClass_Id getId();

	public CollectionClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CollectionClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CollectionClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<CollectionClass> id = new IdProperty<CollectionClass>(this, "CI_COLL_CL", "CI_COLL_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_COLL_CL");
	}
}
