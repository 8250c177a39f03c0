/*
 * Lists five recipes, each holding the drawable id of its image and string resource ids for its
 * name, ingredients, instructions and source. valueOfOrDefault turns a stored constant name back
 * into a recipe.
 */
package com.example.compass.models

import com.example.compass.R

enum class RamadanRecipe(val imageId: Int, val nameId: Int, val ingredientId: Int, val instructionId: Int, val sourceId: Int) {
    RamadanRecipe1(R.drawable.recipe_1, R.string.recipe_name_1, R.string.recipe_ingredients_1, R.string.recipe_instruction_1, R.string.recipe_source_1),
    RamadanRecipe2(R.drawable.recipe_2, R.string.recipe_name_2, R.string.recipe_ingredients_2, R.string.recipe_instruction_2, R.string.recipe_source_2),
    RamadanRecipe3(R.drawable.recipe_3, R.string.recipe_name_3, R.string.recipe_ingredients_3, R.string.recipe_instruction_3, R.string.recipe_source_3),
    RamadanRecipe4(R.drawable.recipe_4, R.string.recipe_name_4, R.string.recipe_ingredients_4, R.string.recipe_instruction_4, R.string.recipe_source_4),
    RamadanRecipe5(R.drawable.recipe_5, R.string.recipe_name_5, R.string.recipe_ingredients_5, R.string.recipe_instruction_5, R.string.recipe_source_5),
    ;

    companion object {
        /**
         * Null, or any name that is not an exact, case-sensitive constant name, yields
         * RamadanRecipe1. For example, valueOf throws for "ramadanRecipe2", the stack trace is
         * printed and the first recipe is returned.
         */
        fun valueOfOrDefault(value: String?): RamadanRecipe {
            if (value == null) return RamadanRecipe1
            return try {
                valueOf(value)
            }catch (e:Exception) {
                e.printStackTrace()
                RamadanRecipe1
            }
        }
    }
}
