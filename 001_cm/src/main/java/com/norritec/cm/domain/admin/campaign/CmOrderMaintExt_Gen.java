package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.service.AbstractMaintenanceExtension;

/**
 * Base class of the order maintenance extension CmOrderMaintExt, which overrides afterAdd and
 * afterChange and reads the order from the primary row; no structure constants are used.
 */
abstract class CmOrderMaintExt_Gen extends AbstractMaintenanceExtension
{
}
