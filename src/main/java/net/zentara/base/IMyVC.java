/*
 * Exposes a screen's shared Model_VCProp so helpers such as MyVC_Processor can reach it.
 */
package net.zentara.base;

import net.zentara.model.Model_VCProp;

public interface IMyVC
{
	Model_VCProp getModel_VCProp();
}
