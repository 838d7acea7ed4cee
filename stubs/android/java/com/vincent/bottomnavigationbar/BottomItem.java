package com.vincent.bottomnavigationbar;

/**
 * Stand-in for the bottom navigation bar library's item type, which no registry serves: the app only
 * declares fields of this type, so the type alone is given.
 */
public class BottomItem {
}
