/*
 * Empty base class that adds nothing to what StaticResources provides.
 */
package com.jalnono.eccore.DTO;

import com.jalnono.eccore.StaticResources;

public class BaseDTO extends StaticResources {
}
