// Stand-in (stubs/) for Minecraft's ResourceKey: names a dimension; keys are compared by identity.
package net.minecraft.resources;

public class ResourceKey<T> {
}
