package com.example.examplemod;

/**
 * Has no members; the mod entry point is CylaRenMod.
 */
public class ExampleMod
{
}
