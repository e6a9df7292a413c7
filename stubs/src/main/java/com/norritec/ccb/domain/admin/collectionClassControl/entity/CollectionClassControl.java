/*
 * Stand-in for the host framework: a collection class control (CI_COLL_CL_CNTL), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.collectionClassControl.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass;

public interface CollectionClassControl extends CompositeKeyedBusinessEntity<CollectionClassControl> {

	public static final EntityProperties properties = new EntityProperties();

	public CollectionClassControl_Id getId();

	public CollectionClassControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CollectionClassControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CollectionClassControl> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CollectionClass> collectionClass = new ManyToOnePropertyValue<CollectionClass>(this, "collectionClass", "CI_COLL_CL_CNTL", CollectionClass.class, "COLL_CL_CD");

		public final ManyToOnePropertyValue<CisDivision> division = new ManyToOnePropertyValue<CisDivision>(this, "division", "CI_COLL_CL_CNTL", CisDivision.class, "CIS_DIVISION");

		public final IdProperty<CollectionClassControl> id = new IdProperty<CollectionClassControl>(this, "CI_COLL_CL_CNTL", "CI_COLL_CL_CNTL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_COLL_CL_CNTL");
	}
}
